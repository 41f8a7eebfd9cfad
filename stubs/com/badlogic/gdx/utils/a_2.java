/* Stand-in for libGDX's Array: a list; a(item) adds. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a_2<T> extends ArrayList<T> {
    public void a(T item) {
        add(item);
    }
}
