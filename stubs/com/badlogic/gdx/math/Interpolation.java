/* Stand-in for libGDX's Interpolation: a(t) maps progress 0..1 onto an eased 0..1. */
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public abstract float a(float t);

    /** Elastic ease-out: overshoots and swings around 1 with a decaying amplitude. */
    public static class f extends Interpolation {
        private final float value, power, scale;
        private final int bounces;

        public f(float value, float power, int bounces, float scale) {
            this.value = value;
            this.power = power;
            this.bounces = bounces;
            this.scale = scale;
        }

        @Override
        public float a(float t) {
            if (t >= 1) return 1;
            // value^(-power t) decays from 1; the cosine makes the swings, scale their frequency.
            return 1 - (float) (Math.pow(value, -power * t) * Math.cos(bounces * Math.PI * t * scale));
        }
    }
}
