/* Stand-in for Spine's AnimationState: the animation on each track; a(m) applies them to a skeleton. */
package com.a.a;

import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class b {
    private final c data;
    private final Map<Integer, b_2> tracks = new TreeMap<>();

    public b(c data) {
        this.data = data;
    }

    public c a() {
        return data;
    }

    public b_2 a(int trackIndex, String animationName, boolean loop) {
        a_2 animation = data.a().g(animationName);
        if (animation == null) throw new IllegalArgumentException("Animation not found: " + animationName);
        return a(trackIndex, animation, loop);
    }

    public b_2 a(int trackIndex, a_2 animation, boolean loop) {
        b_2 entry = new b_2(animation);
        tracks.put(trackIndex, entry);
        return entry;
    }

    /** getCurrent: null when nothing was set on the track. */
    public b_2 b(int trackIndex) {
        return tracks.get(trackIndex);
    }

    /** update: the animations hold no timelines, so there is nothing to advance. */
    public void a(float delta) {
    }

    public void a(m skeleton) {
        StringJoiner pose = new StringJoiner(",", "[", "]");
        for (b_2 entry : tracks.values())
            pose.add(entry.animation.name);
        skeleton.pose = pose.toString();
    }

    /** Stand-in for Spine's TrackEntry: the animation set on a track. */
    public static class b_2 {
        public final a_2 animation;

        b_2(a_2 animation) {
            this.animation = animation;
        }
    }
}
