/* Stand-in for Spine's SkeletonData: the bones' setup pose, the animations and the size, as SkeletonJson reads them. */
package com.a.a;

import java.util.ArrayList;
import java.util.List;

public class n {
    final String name;
    final float width, height;
    final List<BoneData> bones = new ArrayList<>();
    final List<a_2> animations = new ArrayList<>();

    n(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** findAnimation: null when the data has none of that name. */
    public a_2 g(String animationName) {
        for (a_2 animation : animations)
            if (animation.name.equals(animationName)) return animation;
        return null;
    }

    /** A bone's name, its parent's (null for the root) and its offset from the parent. */
    record BoneData(String name, String parent, float x, float y) {
    }
}
