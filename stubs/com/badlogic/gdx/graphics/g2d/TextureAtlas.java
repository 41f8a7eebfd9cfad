/* Stand-in for libGDX's TextureAtlas: the skeletons' images; nothing is drawn, so only its file is kept. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas {
    public final String file;

    public TextureAtlas(FileHandle handle) {
        file = handle.name;
    }
}
