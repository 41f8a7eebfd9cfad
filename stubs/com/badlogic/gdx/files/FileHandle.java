/* Stand-in for libGDX's FileHandle: an internal file, read from the classpath. */
package com.badlogic.gdx.files;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public final String name;

    public FileHandle(String name) {
        this.name = name;
        if (FileHandle.class.getResource("/" + name) == null)
            throw new RuntimeException("File not found: " + name + " (Internal)");
    }

    public InputStream read() {
        return FileHandle.class.getResourceAsStream("/" + name);
    }

    public BufferedReader b(int bufferSize) {
        return new BufferedReader(new InputStreamReader(read(), StandardCharsets.UTF_8), bufferSize);
    }
}
