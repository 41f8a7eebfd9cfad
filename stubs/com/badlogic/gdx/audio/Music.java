/* Stand-in for libGDX's Music: plays nothing, keeps whether it plays, loops, and its volume. */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
    public final String file;
    public boolean playing, looping;
    public float volume = 1;

    public Music(FileHandle handle) {
        file = handle.name;
    }

    public void a() {
        playing = true;
    }

    public void a(boolean looping) {
        this.looping = looping;
    }

    public void a(float volume) {
        this.volume = volume;
    }

    public void b() {
        playing = false;
    }

    public boolean d() {
        return playing;
    }
}
