/* Stand-in for libGDX's Viewport: a(w, h, centre) fits the world to the window; a(), b() its size. */
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class Viewport {
    final OrthographicCamera camera;
    float worldWidth, worldHeight;

    Viewport(OrthographicCamera camera) {
        this.camera = camera;
    }

    public abstract void a(int width, int height, boolean centreCamera);

    public float a() {
        return worldWidth;
    }

    public float b() {
        return worldHeight;
    }
}
