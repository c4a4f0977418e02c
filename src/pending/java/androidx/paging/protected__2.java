/*
 * Tracks load states for three load kinds and publishes combined snapshots. if__4() recomputes the
 * three combined states from case__4 and the optional else__4. Only when do__5 is true does it
 * wrap them, with both inputs, in a super__2. It then stores that holder in goto__3 and passes it
 * to each registered listener. this__3 wraps goto__3 in a filter that drops null values.
 */
package androidx.paging;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;

public final class protected__2 {

    /**
     * A copy-on-write list lets listeners be added or removed while if__4 iterates, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<z8.class__2<super__2, q8.else__2>> if__4
        = new CopyOnWriteArrayList<>();

    /**
     * Snapshots are built and published only once this is true; until then if__4 just updates the
     * three states.
     */
    public boolean do__5;

    /**
     * All three combined states start as not loading with end of pagination not reached.
     */
    public abstract__2 for__4 = abstract__2.for__2.for__4;

    public abstract__2 new__4 = abstract__2.for__2.for__4;

    public abstract__2 try__4 = abstract__2.for__2.for__4;

    public continue__2 case__4 = continue__2.new__4;

    public continue__2 else__4;

    public final kotlinx.coroutines.flow.g0_2 goto__3 = com.google.gson.internal.for__2.if__4(null);

    public final FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 this__3
        = new FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1(this.goto__3);

    public final void if__4() {
        // Each kind combines its previous value, case__4.do__5, the matching field of case__4 and
        // the matching field of else__4, or null when else__4 is unset.
        this.for__4 = do__5(this.for__4,
            this.case__4.do__5, this.case__4.do__5,
            this.else__4 == null ? null : this.else__4.do__5);
        this.new__4 = do__5(this.new__4,
            this.case__4.do__5, this.case__4.if__4,
            this.else__4 == null ? null : this.else__4.if__4);
        this.try__4 = do__5(this.try__4,
            this.case__4.do__5, this.case__4.for__4,
            this.else__4 == null ? null : this.else__4.for__4);

        final super__2 holder = this.do__5
            ? new super__2(this.for__4, this.new__4, this.try__4,
                this.case__4, this.else__4)
            : null;
        if (holder != null) {
            this.goto__3.setValue(holder);
            // Listeners receive the same holder that was just stored in goto__3.
            for (final z8.class__2<super__2, q8.else__2> listener : this.if__4) {
                listener.invoke(holder);
            }
        }
    }

    public static abstract__2 do__5(final abstract__2 previous, final abstract__2 mediator,
            final abstract__2 mediatorState, final abstract__2 source) {
        // With no else__4 side, the case__4 state for that kind is used directly.
        if (source == null) {
            return mediatorState;
        } else {
            // A previous loading state is kept unless both mediator and source are not loading
            // or the source is a do__2.
            if (previous instanceof abstract__2.if__2
                && !((mediator instanceof abstract__2.for__2
                && source instanceof abstract__2.for__2)
                || source instanceof abstract__2.do__2)) {
                // For example, a previous loading state with a loading source stays as it is,
                // while the same previous state with both inputs not loading gives way to the
                // source.
                return previous;
            }
            return source;
        }
    }

}
