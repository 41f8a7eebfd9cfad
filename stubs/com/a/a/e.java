/* Stand-in for Spine's Bone: l() and m() are its world x and y relative to the skeleton, as m.b() last set them. */
package com.a.a;

public class e {
    final n.BoneData data;
    final m skeleton;
    final e parent;
    float worldX, worldY;

    e(n.BoneData data, m skeleton, e parent) {
        this.data = data;
        this.skeleton = skeleton;
        this.parent = parent;
    }

    public m d() {
        return skeleton;
    }

    public float l() {
        return worldX;
    }

    public float m() {
        return worldY;
    }
}
