/* Stand-in for libGDX's NinePatch: its region drawn stretched over the box, in its own tint. */
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
    private final o region;
    private com.badlogic.gdx.graphics.b color = com.badlogic.gdx.graphics.b.a;

    public NinePatch(o region) {
        this.region = region;
    }

    public void a(a batch, float x, float y, float width, float height) {
        com.badlogic.gdx.graphics.b old = batch.d();
        batch.a(color);
        batch.a(region, x, y, width, height);
        batch.a(old);
    }

    public void a(com.badlogic.gdx.graphics.b color) {
        this.color = color;
    }
}
