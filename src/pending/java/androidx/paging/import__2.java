/*
 * Callback interface with three methods, each taking two int arguments.
 */
package androidx.paging;

public interface import__2 {

    void do__5(int first, int second);

    void for__4(int first, int second);

    void if__4(int first, int second);
}
