/* Stand-in for libGDX's second batch kind (GameScreen's atlas batch): it draws as k does. */
package com.badlogic.gdx.graphics.g2d;

public class m extends k {
}
