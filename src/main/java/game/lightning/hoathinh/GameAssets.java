/*
 * Loads and holds the game's media and quiz records, and gives scenes two shape-drawing helpers.
 * load() fills every field in one pass through Gdx.files and Gdx.audio, so those must be set up
 * before it runs; each texture goes through texture(), which records it for dispose(). Questions
 * come from DiacriticConverter.loadRecords in file order, and pickQuestion walks them in that same
 * order. drawFilled expects the batch idle, while drawRect expects it running and pauses it; both
 * borrow its projection.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * Every image, font, sound, skeleton atlas and question the scenes read, loaded once by load(), and
 * the plain shapes they draw.
 */
public class GameAssets {
    Texture background;
    TextureRegion textPanel, title, buttonStart, buttonTutorial, hintButton, exitButton, backButton, winMark, continueButton, lossMark;
    /**
     * Built from a region alone, so the patch has no fixed borders and the whole image stretches.
     */
    NinePatch board, paper;
    BitmapFont smallFont, mediumFont, numberFont;
    Music music;
    Sound clickSound, speakSound, catLaughSound, dogLaughSound, swooshSound, tingSound, teSound, looseSound, victorySound,
            themeSound, ambienceSound;
    TextureAtlas catAtlas, dogAtlas, poleAtlas, resultAtlas, dialogAtlas;
    /**
     * Filled by load() in file order and read by pickQuestion; a caller may also fill it directly.
     */
    Array<Question> questions = new Array<>();
    /**
     * Every texture made through texture(), so dispose() can free them; the regions and
     * nine-patches share these same textures.
     */
    private final Array<Texture> textures = new Array<>();

    public void load() {
        background = texture("background.png");
        textPanel = region("text_panel.png");
        title = region("title.png");
        buttonStart = region("button_start.png");
        buttonTutorial = region("button_guide.png");
        hintButton = region("hint_button.png");
        exitButton = region("exit_button.png");
        backButton = region("back_button.png");
        winMark = region("win_mark.png");
        continueButton = region("continue_button.png");
        lossMark = region("loss_mark.png");
        board = new NinePatch(region("board.png"));
        paper = new NinePatch(region("paper.png"));
        smallFont = font(32);
        mediumFont = font(48);
        numberFont = font(44);
        // Music streams from its file and can be looped and faded by volume, while each Sound
        // below is loaded whole into memory.
        music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("click.wav"));
        speakSound = Gdx.audio.newSound(Gdx.files.internal("speak.wav"));
        catLaughSound = Gdx.audio.newSound(Gdx.files.internal("cat_laugh.wav"));
        dogLaughSound = Gdx.audio.newSound(Gdx.files.internal("dog_laugh.wav"));
        swooshSound = Gdx.audio.newSound(Gdx.files.internal("swoosh.wav"));
        tingSound = Gdx.audio.newSound(Gdx.files.internal("ting.wav"));
        teSound = Gdx.audio.newSound(Gdx.files.internal("te.wav"));
        looseSound = Gdx.audio.newSound(Gdx.files.internal("loose.wav"));
        victorySound = Gdx.audio.newSound(Gdx.files.internal("victory.wav"));
        themeSound = Gdx.audio.newSound(Gdx.files.internal("theme.wav"));
        ambienceSound = Gdx.audio.newSound(Gdx.files.internal("ambience.wav"));
        catAtlas = new TextureAtlas(Gdx.files.internal("meo.atlas"));
        dogAtlas = new TextureAtlas(Gdx.files.internal("cho.atlas"));
        poleAtlas = new TextureAtlas(Gdx.files.internal("cot.atlas"));
        resultAtlas = new TextureAtlas(Gdx.files.internal("kq.atlas"));
        dialogAtlas = new TextureAtlas(Gdx.files.internal("dialog.atlas"));
        // Appends each record to questions in file order; the converter is made for this call and
        // then dropped.
        new DiacriticConverter().loadRecords("questions.txt", questions);
    }

    private Texture texture(String file) {
        Texture texture = new Texture(Gdx.files.internal(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textures.add(texture);
        return texture;
    }

    /**
     * libGDX's own font, scaled to the given line height.
     */
    private BitmapFont font(float lineHeight) {
        BitmapFont font = new BitmapFont();
        // The scale is the target over the unscaled line height: an unscaled height of 16 with a
        // target of 32 gives a scale of 2.
        font.getData().setScale(lineHeight / font.getLineHeight());
        return font;
    }

    private TextureRegion region(String file) {
        return new TextureRegion(texture(file));
    }

    /**
     * The first question in file order not shown yet. Once all are shown, all are cleared and it
     * starts again from the first.
     */
    public Question pickQuestion() {
        for (Question question : questions) {
            // pickQuestion never sets shown itself; the caller must, or the same question comes
            // back every time.
            if (!question.shown) return question;
        }
        for (Question question : questions) {
            question.shown = false;
        }
        // With an empty list both loops do nothing and get(0) throws, so questions must hold at
        // least one record.
        return questions.get(0);
    }

    public static SkeletonData createAnimation(TextureAtlas atlas, String jsonName, float scale) {
        SkeletonJson json = new SkeletonJson(atlas);
        // Applied as the JSON is read, so the returned SkeletonData is already scaled; it must be
        // set before readSkeletonData.
        json.setScale(scale);
        return json.readSkeletonData(Gdx.files.internal(jsonName));
    }

    /**
     * Called outside the batch's begin and end, so the batch lends only its projection.
     */
    public static void drawFilled(float x, float y, float width, float height, Batch batch,
                                  ShapeRenderer shapeRenderer, Color color) {
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.setColor(color);
        shapeRenderer.rect(x, y, width, height);
        shapeRenderer.end();
    }

    /**
     * The rectangle's outline, drawn between the batch's begin and end. Nothing without a shape
     * renderer.
     */
    public static void drawRect(Rectangle rect, Batch batch, ShapeRenderer shapeRenderer) {
        // A null renderer returns before touching the batch, so the batch keeps running either
        // way.
        if (shapeRenderer == null) return;
        // Ending the batch flushes its sprites, so the outline lands on top, and frees the GL
        // state for the shape renderer.
        batch.end();
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.begin(ShapeType.Line);
        shapeRenderer.setColor(Color.PINK);
        shapeRenderer.rect(rect.x, rect.y, rect.width, rect.height);
        shapeRenderer.end();
        batch.begin();
    }

    public void dispose() {
        // Frees each texture recorded by texture(), which covers the background, every region and
        // both nine-patches.
        for (Texture texture : textures) {
            texture.dispose();
        }
    }
}
