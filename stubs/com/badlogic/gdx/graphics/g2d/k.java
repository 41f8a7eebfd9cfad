/* Stand-in for libGDX's SpriteBatch: each draw is kept by the backend as the file, x, y, width, height. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class k implements a {
    private final Matrix4 projection = new Matrix4();
    private com.badlogic.gdx.graphics.b color = com.badlogic.gdx.graphics.b.a;

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public Matrix4 e() {
        return projection;
    }

    @Override
    public void c() {
    }

    @Override
    public com.badlogic.gdx.graphics.b d() {
        return color;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.b color) {
        this.color = color;
    }

    @Override
    public void a(int srcFunc, int dstFunc) {
    }

    @Override
    public void a(Texture texture, float x, float y, float width, float height) {
        HeadlessApplication.draw(texture.file, x, y, width, height);
    }

    @Override
    public void a(o region, float x, float y) {
        a(region, x, y, region.p(), region.q());
    }

    @Override
    public void a(o region, float x, float y, float width, float height) {
        a(region.texture, x, y, width, height);
    }
}
