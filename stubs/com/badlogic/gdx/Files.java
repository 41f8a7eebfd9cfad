/* Stand-in for libGDX's Files: b(path) is an internal file, read from the classpath. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle b(String path);
}
