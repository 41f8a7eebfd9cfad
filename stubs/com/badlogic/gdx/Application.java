/* Stand-in for libGDX's Application: d() asks the backend to end the run. */
package com.badlogic.gdx;

public interface Application {
    void d();
}
