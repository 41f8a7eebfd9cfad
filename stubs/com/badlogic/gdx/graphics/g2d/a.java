/* Stand-in for libGDX's Batch: a() begin, b() end, e() projection, d()/a(color) the tint, and the draws. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public interface a {
    void a();

    void b();

    Matrix4 e();

    void c();

    com.badlogic.gdx.graphics.b d();

    void a(com.badlogic.gdx.graphics.b color);

    void a(int srcFunc, int dstFunc);

    void a(Texture texture, float x, float y, float width, float height);

    void a(o region, float x, float y);

    void a(o region, float x, float y, float width, float height);
}
