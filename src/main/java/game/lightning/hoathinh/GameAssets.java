package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.utils.a_2;

/**
 * Every image, font, sound, skeleton atlas and question the scenes read, loaded once by load(), and
 * the plain shapes they draw.
 */
public class GameAssets {
    Texture background;
    com.badlogic.gdx.graphics.g2d.o textPanel, title, buttonStart, buttonTutorial, glyphH, glyphI, glyphJ, glyphK, glyphL, glyphM;
    NinePatch board, paper;
    com.badlogic.gdx.graphics.g2d.b smallFont, mediumFont, numberFont;
    Music music;
    Sound clickSound, speakSound, catLaughSound, dogLaughSound, swooshSound, tingSound, teSound, looseSound, victorySound,
            themeSound, ambienceSound;
    TextureAtlas catAtlas, dogAtlas, poleAtlas, resultAtlas, dialogAtlas;
    a_2<Question> questions = new a_2<>();
    private final a_2<Texture> textures = new a_2<>();

    public void load() {
        background = texture("background.png");
        textPanel = region("text_panel.png");
        title = region("title.png");
        buttonStart = region("button_start.png");
        buttonTutorial = region("button_guide.png");
        // H, I and J are the three buttons under the round, K and M the win and loss marks, L continue.
        glyphH = region("glyph_h.png");
        glyphI = region("glyph_i.png");
        glyphJ = region("glyph_j.png");
        glyphK = region("glyph_k.png");
        glyphL = region("glyph_l.png");
        glyphM = region("glyph_m.png");
        board = new NinePatch(region("board.png"));
        paper = new NinePatch(region("paper.png"));
        smallFont = new com.badlogic.gdx.graphics.g2d.b(Gdx.e.b("small.fnt"));
        mediumFont = new com.badlogic.gdx.graphics.g2d.b(Gdx.e.b("medium.fnt"));
        numberFont = new com.badlogic.gdx.graphics.g2d.b(Gdx.e.b("number.fnt"));
        music = new Music(Gdx.e.b("music.wav"));
        clickSound = new Sound(Gdx.e.b("click.wav"));
        speakSound = new Sound(Gdx.e.b("speak.wav"));
        catLaughSound = new Sound(Gdx.e.b("cat_laugh.wav"));
        dogLaughSound = new Sound(Gdx.e.b("dog_laugh.wav"));
        swooshSound = new Sound(Gdx.e.b("swoosh.wav"));
        tingSound = new Sound(Gdx.e.b("ting.wav"));
        teSound = new Sound(Gdx.e.b("te.wav"));
        looseSound = new Sound(Gdx.e.b("loose.wav"));
        victorySound = new Sound(Gdx.e.b("victory.wav"));
        themeSound = new Sound(Gdx.e.b("theme.wav"));
        ambienceSound = new Sound(Gdx.e.b("ambience.wav"));
        catAtlas = new TextureAtlas(Gdx.e.b("meo.atlas"));
        dogAtlas = new TextureAtlas(Gdx.e.b("cho.atlas"));
        poleAtlas = new TextureAtlas(Gdx.e.b("cot.atlas"));
        resultAtlas = new TextureAtlas(Gdx.e.b("kq.atlas"));
        dialogAtlas = new TextureAtlas(Gdx.e.b("dialog.atlas"));
        new DiacriticConverter().loadRecords("questions.txt", questions);
    }

    private Texture texture(String file) {
        Texture texture = new Texture(Gdx.e.b(file));
        texture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textures.a(texture);
        return texture;
    }

    private com.badlogic.gdx.graphics.g2d.o region(String file) {
        return new com.badlogic.gdx.graphics.g2d.o(texture(file));
    }

    /**
     * The first question in file order not shown yet. Once all are shown, all are cleared and it
     * starts again from the first.
     */
    public Question pickQuestion() {
        for (Question question : questions) {
            if (!question.shown) return question;
        }
        for (Question question : questions) {
            question.shown = false;
        }
        return questions.get(0);
    }

    public static com.a.a.n createAnimation(TextureAtlas atlas, String jsonName, float scale) {
        return new com.a.a.SkeletonJson(atlas, scale).a(Gdx.e.b(jsonName));
    }

    /**
     * Called outside the batch's begin and end, so the batch lends only its projection.
     */
    public static void drawFilled(float x, float y, float width, float height, com.badlogic.gdx.graphics.g2d.a batch,
                                  q shapeRenderer, com.badlogic.gdx.graphics.b color) {
        shapeRenderer.a(batch.e());
        shapeRenderer.a(q.a.Filled);
        shapeRenderer.a(color);
        shapeRenderer.a(x, y, width, height);
        shapeRenderer.a();
    }

    /**
     * The rectangle's outline, drawn between the batch's begin and end. Nothing without a shape
     * renderer.
     */
    public static void drawRect(com.badlogic.gdx.math.j rect, com.badlogic.gdx.graphics.g2d.a batch, q shapeRenderer) {
        if (shapeRenderer == null) return;
        batch.b();
        shapeRenderer.a(batch.e());
        shapeRenderer.a(q.a.Line);
        shapeRenderer.a(com.badlogic.gdx.graphics.b.E);
        shapeRenderer.a(rect.c, rect.d, rect.e, rect.f);
        shapeRenderer.a();
        batch.a();
    }

    public void dispose() {
        for (Texture texture : textures) {
            texture.c();
        }
    }
}
