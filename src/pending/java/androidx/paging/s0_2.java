/*
 * Combines two interfaces and adds a suspending method that takes a block.
 */
package androidx.paging;

public interface s0_2<T> extends g9.continue__2, i9.return__2<T> {
    Object final__3(z8.do__2<q8.else__2> block, t8.for__2<? super q8.else__2> continuation);
}
