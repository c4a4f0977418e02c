/*
 * Collector for c_2 values that drops each one and returns q8.else__2.do__5 immediately.
 */
package androidx.paging;

public final class i0_2 implements kotlinx.coroutines.flow.else__2<c_2<Object>> {
    @Override
    public Object emit(c_2<Object> value, t8.for__2<? super q8.else__2> continuation) {
        return q8.else__2.do__5;
    }
}
