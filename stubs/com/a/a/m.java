/* Stand-in for Spine's Skeleton: a position and bones; b() works out each bone's place from its parents. */
package com.a.a;

import java.util.ArrayList;
import java.util.List;

public class m {
    final n data;
    final List<e> bones = new ArrayList<>();
    /** The animations b.a(m) last applied, in track order; kept for the stand-in renderer. */
    String pose = "";
    private float x, y;

    public m(n data) {
        this.data = data;
        for (n.BoneData boneData : data.bones)
            bones.add(new e(boneData, this, boneData.parent() == null ? null : a(boneData.parent())));
    }

    /** findBone: null when there is none of that name. */
    public e a(String boneName) {
        for (e bone : bones)
            if (bone.data.name().equals(boneName)) return bone;
        return null;
    }

    public float f() {
        return x;
    }

    public float g() {
        return y;
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** updateWorldTransform: each bone sits at its offset from its parent, parents coming first. */
    public void b() {
        for (e bone : bones) {
            bone.worldX = bone.data.x() + (bone.parent == null ? 0 : bone.parent.worldX);
            bone.worldY = bone.data.y() + (bone.parent == null ? 0 : bone.parent.worldY);
        }
    }
}
