/* Stand-in for libGDX's Vector2: d is x, e is y. */
package com.badlogic.gdx.math;

public class Vector2 {
    public float d, e;

    public Vector2 a(float x, float y) {
        d = x;
        e = y;
        return this;
    }
}
