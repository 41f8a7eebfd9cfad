package com.badlogic.gdx;

/** Stand-in for libGDX's Input: a(j) sets the processor that receives the touches. */
public interface Input {
    void a(j processor);
}
