package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationListener: a() create, a(w, h) resize, b() render, e() dispose. */
public abstract class b_2 {
    public abstract void a();

    public abstract void a(int width, int height);

    public abstract void b();

    public abstract void e();
}
