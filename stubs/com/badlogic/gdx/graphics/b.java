/* Stand-in for libGDX's Color: a is white, c the pressed tint, A the pressed-paper tint, E the debug outline. */
package com.badlogic.gdx.graphics;

public class b {
    public static final b a = new b(1, 1, 1, 1);
    public static final b c = new b(0.5f, 0.5f, 0.5f, 1);
    public static final b A = new b(0.75f, 0.75f, 0.75f, 1);
    public static final b E = new b(1, 0, 1, 1);
    public float red, green, blue, alpha;

    public b() {
    }

    public b(float red, float green, float blue, float alpha) {
        a(red, green, blue, alpha);
    }

    public b a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }
}
