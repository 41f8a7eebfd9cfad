package game.lightning.hoathinh;

import com.badlogic.gdx.graphics.glutils.q;

public class CaptionLabel {
    final public static com.badlogic.gdx.graphics.b TRANSPARENT = new com.badlogic.gdx.graphics.b(0, 0, 0, 0);
    final public static com.badlogic.gdx.graphics.b SHADOW_COLOR = new com.badlogic.gdx.graphics.b(0, 0, 0, .3f);

    com.badlogic.gdx.graphics.g2d.d mainCache = new com.badlogic.gdx.graphics.g2d.d();
    com.badlogic.gdx.graphics.g2d.d shadowCache = new com.badlogic.gdx.graphics.g2d.d();
    com.badlogic.gdx.graphics.g2d.b font = new com.badlogic.gdx.graphics.g2d.b();
    float textWidth;
    com.badlogic.gdx.graphics.b backgroundColor = TRANSPARENT;
    com.badlogic.gdx.graphics.b textColor;

    public float getWidth() {
        return mainCache.b_3;
    }


    public void draw(com.badlogic.gdx.graphics.g2d.a batch, float x, float y,
                                 float width, float height, q shapeRenderer) {
        // textWidth is the layout width given to setText, not the measured width of the text.
        float w = this.textWidth;
        float h = getHeight();
        float newX = x + (width - w) / 2;
        float newY = y + (height - h) / 2;
        // drawAt takes the top edge of the text, so the centred bottom is raised by h.
        drawAt(batch, newX, newY + h, null);

        if (shapeRenderer == null)
            return;

        batch.b();
        shapeRenderer.a(batch.e());
        shapeRenderer.a(q.a.Line);
        shapeRenderer.a(com.badlogic.gdx.graphics.b.a);
        // outer box
        shapeRenderer.a(x, y, width, height);
        shapeRenderer.a(newX, newY, w, h);
        shapeRenderer.a();
        batch.a();
    }


    public void drawAt(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, q shapeRenderer) {
        // This is an identity comparison. Only the TRANSPARENT instance itself suppresses the
        // shadow, and a different colour object with the same value still draws one.
        if (backgroundColor != TRANSPARENT)
            font.a(batch, shadowCache, x, y + 2);

        font.a(batch, mainCache, x, y);

        if (shapeRenderer == null)
            return;

        batch.b();
        shapeRenderer.a(batch.e());
        shapeRenderer.a(q.a.Line);
        shapeRenderer.a(com.badlogic.gdx.graphics.b.E);

        shapeRenderer.a(x, y - getHeight(), textWidth, getHeight());
        shapeRenderer.a();
        batch.a();
    }

    public void drawInRect(com.badlogic.gdx.graphics.g2d.a batch, com.badlogic.gdx.math.j rect, q shapeRenderer) {
        draw(batch, rect.c, rect.d, rect.e, rect.f, shapeRenderer);
    }

    public void setText(com.badlogic.gdx.graphics.g2d.b font, CharSequence text, com.badlogic.gdx.graphics.b foregroundColor, com.badlogic.gdx.graphics.b bg, float width, int alignFlag, boolean addEllisis) {
        this.font = font;
        this.backgroundColor = bg;
        this.textColor = foregroundColor;
        textWidth = width;

        mainCache.a(font, text, foregroundColor, width, alignFlag, addEllisis);
        // The same identity check as in drawAt keeps shadowCache filled whenever it will be drawn.
        if (bg != TRANSPARENT)
            shadowCache.a(font, text, bg, width, alignFlag, addEllisis);

    }

    public float getHeight() {
        return mainCache.c_3;
    }


}
