/* Stand-in for libGDX's Graphics: b() window width, c() window height, f() frame delta. */
package com.badlogic.gdx;

public interface Graphics {
    int b();

    int c();

    float f();
}
