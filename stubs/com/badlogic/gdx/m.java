package com.badlogic.gdx;

/** Stand-in for libGDX's Screen: hide(), b(width, height) resize and dispose(). */
public abstract class m {
    public void hide() {
    }

    public void b(int width, int height) {
    }

    public void dispose() {
    }
}
