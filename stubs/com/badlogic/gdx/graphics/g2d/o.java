/* Stand-in for libGDX's TextureRegion: here always a whole texture; p() width, q() height. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class o {
    public final Texture texture;

    public o(Texture texture) {
        this.texture = texture;
    }

    public int p() {
        return texture.a();
    }

    public int q() {
        return texture.b();
    }
}
