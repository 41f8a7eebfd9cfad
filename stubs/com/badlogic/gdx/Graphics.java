package com.badlogic.gdx;

/** Stand-in for libGDX's Graphics: b() window width, c() window height, f() frame delta. */
public interface Graphics {
    int b();

    int c();

    float f();
}
