package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's second batch kind (GameScreen's atlas batch): it draws as k does. */
public class m extends k {
}
