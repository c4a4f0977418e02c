package com.google.gson.internal;

/**
 * Stand-in for the app's hidden-string decoder. The literals are lost, so it decodes nothing and
 * gives an empty string.
 */
public final class for__2 {
    public static String new__4(byte[] data, byte[] key) {
        return "";
    }
}
