/* Stand-in for libGDX's InputProcessor. Each method returns whether the event was consumed. */
package com.badlogic.gdx;

public interface j {
    boolean a(int keycode);

    boolean b(int keycode);

    boolean a(char character);

    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean a(int screenX, int screenY, int pointer);

    boolean a(int screenX, int screenY);

    boolean c(int amount);
}
