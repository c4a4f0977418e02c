/*
 * Flow collector that casts each value to switch__2 and passes it, with the stored h_2 and
 * LoadType, to h_2.if__4.
 */
package androidx.paging;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class i_2 implements kotlinx.coroutines.flow.else__2 {

    public final h_2 new__4;

    public final LoadType try__4;

    public i_2(final h_2 mediator,
            final LoadType loadType) {
        super();
        this.new__4 = mediator;
        this.try__4 = loadType;
    }

    @Override
    public final Object emit(final Object value, final t8.for__2 continuation) {
        final Object result = h_2.if__4(this.new__4, this.try__4,
                (switch__2) value, continuation);
        // A suspended result is returned as is so the coroutine can resume later; any other result
        // is replaced by q8.else__2.do__5.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return q8.else__2.do__5;
    }
}
