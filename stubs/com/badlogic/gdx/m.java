/* Stand-in for libGDX's Screen: hide(), b(width, height) resize and dispose(). */
package com.badlogic.gdx;

public abstract class m {
    public void hide() {
    }

    public void b(int width, int height) {
    }

    public void dispose() {
    }
}
