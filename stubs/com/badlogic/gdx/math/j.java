/* Stand-in for libGDX's Rectangle: c, d the bottom-left corner, e the width, f the height. */
package com.badlogic.gdx.math;

public class j {
    public float c, d, e, f;

    public j a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    public j a(j other) {
        return a(other.c, other.d, other.e, other.f);
    }

    /** contains, edges included. */
    public boolean a(float x, float y) {
        return c <= x && x <= c + e && d <= y && y <= d + f;
    }

    /** Writes the centre into out and returns it. */
    public Vector2 a(Vector2 out) {
        return out.a(c + e / 2, d + f / 2);
    }
}
