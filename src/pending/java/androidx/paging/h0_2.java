/*
 * Flow collector that ignores each value and returns q8.else__2.do__5 at once.
 */
package androidx.paging;

public final class h0_2 implements kotlinx.coroutines.flow.else__2 {
    @Override
    public Object emit(Object value, t8.for__2 continuation) {
        return q8.else__2.do__5;
    }
}
