/* Stand-in for OpenGL ES 2.0 as libGDX calls it: the constants are GL's, the calls draw nothing. */
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    public void glDisable(int cap) {
    }

    public void glEnable(int cap) {
    }

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }

    public void glBlendFunc(int sfactor, int dfactor) {
    }
}
