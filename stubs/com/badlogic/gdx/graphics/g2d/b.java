/*
 * Stand-in for libGDX's BitmapFont: no glyphs, only a line height read from the font file
 * ("lineHeight=N") and an advance of half of it for every character.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;

public class b {
    final float lineHeight;

    public b() {
        lineHeight = 20;
    }

    public b(FileHandle file) {
        try (BufferedReader reader = file.b(256)) {
            String line = reader.lines().filter(l -> l.contains("lineHeight=")).findFirst()
                    .orElseThrow(() -> new RuntimeException("No lineHeight in " + file.name));
            lineHeight = Integer.parseInt(line.replaceAll(".*lineHeight=(\\d+).*", "$1"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    float advance() {
        return lineHeight / 2;
    }

    /** Draws the layout with its top edge at y; kept as the text's box. */
    public void a(a batch, d layout, float x, float y) {
        HeadlessApplication.draw("text \"" + layout.text.replace("\n", "\\n") + "\"", x + layout.offsetX, y - layout.c_3, layout.b_3, layout.c_3);
    }
}
