/* Stand-in for libGDX's StringBuilder: b() clears, b(char) and b(String) append. */
package com.badlogic.gdx.utils;

public class ah implements CharSequence {
    private final java.lang.StringBuilder chars;

    public ah() {
        this(16);
    }

    public ah(int capacity) {
        chars = new java.lang.StringBuilder(capacity);
    }

    public ah b() {
        chars.setLength(0);
        return this;
    }

    public ah b(char c) {
        chars.append(c);
        return this;
    }

    public ah b(String s) {
        chars.append(s);
        return this;
    }

    @Override
    public int length() {
        return chars.length();
    }

    @Override
    public char charAt(int index) {
        return chars.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return chars.subSequence(start, end);
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
