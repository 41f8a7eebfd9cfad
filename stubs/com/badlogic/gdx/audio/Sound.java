/* Stand-in for libGDX's Sound: plays nothing, keeps whether it is playing or paused. */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
    public final String file;
    public boolean playing, paused;
    public float volume;

    public Sound(FileHandle handle) {
        file = handle.name;
    }

    public void a() {
        a(1);
    }

    public void a(float volume) {
        this.volume = volume;
        playing = true;
        paused = false;
    }

    public void b() {
        playing = paused = false;
    }

    public void d() {
        paused = playing;
    }

    public void e() {
        paused = false;
    }
}
