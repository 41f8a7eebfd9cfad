/* Stand-in for libGDX's ExtendViewport: the world is minHeight high, its width follows the window's shape within minWidth..maxWidth. */
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ExtendViewport extends Viewport {
    private final float minWidth, minHeight, maxWidth;

    public ExtendViewport(float minWidth, float minHeight, float maxWidth, float maxHeight, OrthographicCamera camera) {
        super(camera);
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
    }

    @Override
    public void a(int width, int height, boolean centreCamera) {
        worldHeight = minHeight;
        worldWidth = Math.max(minWidth, Math.min(maxWidth, minHeight * width / height));
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centreCamera) camera.position.a(worldWidth / 2, worldHeight / 2, 0);
        camera.a();
    }
}
