/* Stand-in for libGDX's MathUtils: b is lerp, e rounds to the nearest int. */
package com.badlogic.gdx.math;

public class e {
    public static float b(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    public static int e(float value) {
        return Math.round(value);
    }
}
