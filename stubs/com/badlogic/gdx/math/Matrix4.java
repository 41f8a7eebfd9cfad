/* Stand-in for libGDX's Matrix4: a projection handed between camera, batch and shape renderer. */
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4 a(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, val.length);
        return this;
    }
}
