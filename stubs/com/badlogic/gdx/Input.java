/* Stand-in for libGDX's Input: a(j) sets the processor that receives the touches. */
package com.badlogic.gdx;

public interface Input {
    void a(j processor);
}
