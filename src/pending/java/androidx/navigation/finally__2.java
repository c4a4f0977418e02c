/*
 * Mutable holder of two boolean flags, one extends__2.do__2 instance and an int that starts at -1.
 */
package androidx.navigation;

public final class finally__2 {
    public boolean if__4;
    public boolean new__4;
    public final extends__2.do__2 do__5 =
            new extends__2.do__2();
    public int for__4 = -1;
}
