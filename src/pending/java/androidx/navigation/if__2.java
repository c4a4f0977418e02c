/*
 * Holds four int fields that start at -1; the two final ones always stay -1.
 */
package androidx.navigation;

public final class if__2 {
    public final int for__4 = -1;

    public final int new__4 = -1;

    public int do__5 = -1;

    public int if__4 = -1;
}
