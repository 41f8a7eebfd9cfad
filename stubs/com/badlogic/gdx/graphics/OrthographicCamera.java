/* Stand-in for libGDX's OrthographicCamera: a 2D view of the world, centred on position. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Matrix4 f = new Matrix4();
    public final Vector3 position = new Vector3();
    public float viewportWidth, viewportHeight;

    /** setToOrtho: the view is the window's size, its bottom-left corner at the origin. */
    public void b(boolean yDown) {
        viewportWidth = Gdx.b.b();
        viewportHeight = Gdx.b.c();
        position.a(viewportWidth / 2, viewportHeight / 2, 0);
    }

    /** update: nothing is drawn, so the combined matrix f is left as it is. */
    public void a() {
    }

    /** unproject: window pixels (origin top-left) onto the world (origin bottom-left). */
    public Vector3 a(Vector3 point) {
        float x = position.a + viewportWidth * (point.a / Gdx.b.b() - 0.5f);
        float y = position.b + viewportHeight * (0.5f - point.b / Gdx.b.c());
        return point.a(x, y, 0);
    }
}
