/*
 * Stand-in for libGDX's GlyphLayout: measures a text in a font. b_3 is the widest line, c_3 the
 * height of all lines. '\n' starts a line; with wrap, words move to a new line past the width.
 */
package com.badlogic.gdx.graphics.g2d;

public class d {
    public float b_3, c_3;
    String text = "";
    /** Where the widest line starts inside the target width: centred for align 1, left otherwise. */
    float offsetX;

    public void a(b font, CharSequence str, com.badlogic.gdx.graphics.b color, float width, int halign, boolean wrap) {
        text = str.toString();
        int lines = 0, widest = 0;
        for (String paragraph : text.split("\n", -1)) {
            int length = 0;
            for (String word : paragraph.split(" ", -1)) {
                if (length > 0 && wrap && (length + 1 + word.length()) * font.advance() > width) {
                    lines++;
                    widest = Math.max(widest, length);
                    length = word.length();
                } else {
                    length += (length > 0 ? 1 : 0) + word.length();
                }
            }
            lines++;
            widest = Math.max(widest, length);
        }
        b_3 = widest * font.advance();
        c_3 = lines * font.lineHeight;
        offsetX = halign == 1 ? (width - b_3) / 2 : 0;
    }
}
