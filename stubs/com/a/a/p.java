/* Stand-in for Spine's SkeletonRenderer: each skeleton drawn is kept by the backend with its file, animations, position and size. */
package com.a.a;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.g2d.a;

public class p {
    public void a(boolean premultipliedAlpha) {
    }

    public void a(a batch, m skeleton) {
        HeadlessApplication.draw("skeleton " + skeleton.data.name + " " + skeleton.pose, skeleton.f(), skeleton.g(), skeleton.data.width, skeleton.data.height);
    }
}
