/* Stand-in for libGDX's TimeUtils: b() is the time in milliseconds. */
package com.badlogic.gdx.utils;

public class ak {
    public static long b() {
        return System.currentTimeMillis();
    }
}
