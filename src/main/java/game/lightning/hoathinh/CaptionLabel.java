/*
 * Lays out a piece of text with libGDX GlyphLayout and draws it. When the background color is not
 * the TRANSPARENT instance, a second copy in that color is drawn first. setText must run before
 * any draw call, because it fills the layouts and sets the font and the box width that drawing
 * reads. draw centers the box inside a rectangle and hands off to drawAt. Both can also outline
 * their boxes with a ShapeRenderer.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;

public class CaptionLabel {
    /**
     * Callers and this class compare against this exact instance by identity, so another
     * zero-alpha Color still counts as a background and gets a shadow copy.
     */
    final public static Color TRANSPARENT = new Color(0, 0, 0, 0);
    final public static Color SHADOW_COLOR = new Color(0, 0, 0, .3f);

    GlyphLayout mainLayout = new GlyphLayout();
    GlyphLayout shadowLayout = new GlyphLayout();
    BitmapFont font = new BitmapFont();
    float textWidth;
    Color backgroundColor = TRANSPARENT;
    Color textColor;

    public float getWidth() {
        return mainLayout.width;
    }


    public void draw(Batch batch, float x, float y,
                                 float width, float height, ShapeRenderer shapeRenderer) {
        // Centering uses the width passed to setText, not the measured layout width. For x=0,
        // width=200 and w=100, newX is 50.
        float w = this.textWidth;
        float h = getHeight();
        float newX = x + (width - w) / 2;
        float newY = y + (height - h) / 2;
        // BitmapFont treats y as the top of the text, so h is added to move from the box's bottom
        // edge to its top.
        drawAt(batch, newX, newY + h, null);

        if (shapeRenderer == null)
            return;

        // The batch is expected to be begun on entry. It is ended so the ShapeRenderer can draw,
        // then begun again so the caller finds it in the same state.
        batch.end();
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.begin(ShapeType.Line);
        shapeRenderer.setColor(Color.WHITE);
        // outer box
        shapeRenderer.rect(x, y, width, height);
        shapeRenderer.rect(newX, newY, w, h);
        shapeRenderer.end();
        batch.begin();
    }


    public void drawAt(Batch batch, float x, float y, ShapeRenderer shapeRenderer) {
        // The shadow goes 2 units above the main text and is drawn first, so the main text covers
        // it.
        if (backgroundColor != TRANSPARENT)
            font.draw(batch, shadowLayout, x, y + 2);

        font.draw(batch, mainLayout, x, y);

        if (shapeRenderer == null)
            return;

        batch.end();
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.begin(ShapeType.Line);
        shapeRenderer.setColor(Color.PINK);

        // y is the top edge here, so the outline starts one text height below it.
        shapeRenderer.rect(x, y - getHeight(), textWidth, getHeight());
        shapeRenderer.end();
        batch.begin();
    }

    public void drawInRect(Batch batch, Rectangle rect, ShapeRenderer shapeRenderer) {
        draw(batch, rect.x, rect.y, rect.width, rect.height, shapeRenderer);
    }

    /**
     * The font passed here replaces the default one and is the font drawAt uses afterwards.
     */
    public void setText(BitmapFont font, CharSequence text, Color foregroundColor, Color bg, float width, int halign, boolean wrap) {
        this.font = font;
        this.backgroundColor = bg;
        this.textColor = foregroundColor;
        textWidth = width;

        mainLayout.setText(font, text, foregroundColor, width, halign, wrap);
        // The same identity check as in drawAt keeps shadowLayout filled whenever it will be drawn.
        if (bg != TRANSPARENT)
            shadowLayout.setText(font, text, bg, width, halign, wrap);

    }

    public float getHeight() {
        return mainLayout.height;
    }


}
