/*
 * Holds one mutable boolean flag, which is false until set.
 */
package androidx.navigation;

public final class transient__2 {
    public boolean do__5;
}
