/* Stand-in for libGDX's ShapeRenderer: each rect is kept by the backend with its kind and alpha. */
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

public class q {
    private a type;
    private b color = b.a;

    public void a(Matrix4 projection) {
    }

    public void a(a type) {
        this.type = type;
    }

    public void a(b color) {
        this.color = color;
    }

    public void a(float x, float y, float width, float height) {
        HeadlessApplication.draw("rect " + type + " alpha " + color.alpha, x, y, width, height);
    }

    public void a() {
    }

    public void c() {
    }

    public enum a {
        Line, Filled
    }
}
