package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's TextureAtlas: the skeletons' images; nothing is drawn, so only its file is kept. */
public class TextureAtlas {
    public final String file;

    public TextureAtlas(FileHandle handle) {
        file = handle.name;
    }
}
