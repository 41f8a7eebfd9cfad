package com.badlogic.gdx;

/** Stand-in for libGDX's Application: d() asks the backend to end the run. */
public interface Application {
    void d();
}
