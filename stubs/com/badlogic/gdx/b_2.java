/* Stand-in for libGDX's ApplicationListener: a() create, a(w, h) resize, b() render, e() dispose. */
package com.badlogic.gdx;

public abstract class b_2 {
    public abstract void a();

    public abstract void a(int width, int height);

    public abstract void b();

    public abstract void e();
}
