/*
 * Stand-in for a libGDX backend with no device: runs an application listener frame by frame in a
 * window of a given size, hands touches to the input processor, and keeps what the last frame drew.
 */
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.j;
import com.badlogic.gdx.utils.al;

import java.util.ArrayList;
import java.util.List;

public class HeadlessApplication implements Application, Graphics, Input, Files {
    public static final float DELTA = 1 / 60f;
    /** One line a draw of the last frame: what was drawn, then x, y, width, height. */
    public static final List<String> draws = new ArrayList<>();
    private final b_2 listener;
    private final int width, height;
    private j processor;
    private boolean exiting, disposed;

    public HeadlessApplication(b_2 listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        Gdx.a = this;
        Gdx.b = this;
        Gdx.d = this;
        Gdx.e = this;
        Gdx.g = new GL20();
        listener.a();
        listener.a(width, height);
    }

    public static void draw(String what, float x, float y, float width, float height) {
        draws.add(String.format("%s %.0f %.0f %.0f %.0f", what, x, y, width, height));
    }

    /** Runs the frames of the given seconds, stopping early when the run ends. */
    public void frames(float seconds) {
        for (int i = Math.round(seconds / DELTA); i > 0 && running(); i--) {
            draws.clear();
            al.step(DELTA);
            listener.b();
        }
    }

    public void touchDown(int x, int y) {
        if (processor != null) processor.a(x, y, 0, 0);
    }

    public void touchUp(int x, int y) {
        if (processor != null) processor.b(x, y, 0, 0);
    }

    /** False once d() was called; the listener is disposed once, on the first call after it. */
    public boolean running() {
        if (exiting && !disposed) {
            disposed = true;
            listener.e();
        }
        return !exiting;
    }

    @Override
    public void d() {
        exiting = true;
    }

    @Override
    public int b() {
        return width;
    }

    @Override
    public int c() {
        return height;
    }

    @Override
    public float f() {
        return DELTA;
    }

    @Override
    public void a(j processor) {
        this.processor = processor;
    }

    @Override
    public FileHandle b(String path) {
        return new FileHandle(path);
    }
}
