package com.badlogic.gdx.utils;

/** Stand-in for libGDX's TimeUtils: b() is the time in milliseconds. */
public class ak {
    public static long b() {
        return System.currentTimeMillis();
    }
}
