/* Stand-in for libGDX's Texture: reads a PNG's size from its header and keeps its file name. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
    public final String file;
    private final int width, height;

    public Texture(FileHandle handle) {
        file = handle.name;
        try (DataInputStream in = new DataInputStream(handle.read())) {
            // The 8-byte signature and the IHDR chunk's length and type come before the size.
            in.skipNBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + file, e);
        }
    }

    public void a(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }

    public void c() {
    }

    public enum TextureFilter {
        Linear
    }
}
