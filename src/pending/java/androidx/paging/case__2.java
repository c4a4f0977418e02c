/*
 * Assembles a differ from an item callback, a list update callback and a coroutine context. It
 * creates a try__2 and a new__2 that both receive this instance. It then exposes two flows taken
 * from that new__2 and keeps an atomic counter that starts at zero.
 */
package androidx.paging;

import java.util.concurrent.atomic.AtomicInteger;

import app.norroria.cleaner.ui.noticeclean.NoticeDiffCallback;
import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;

public final class case__2<T> {

    public final g9.extends__2 for__4;

    public final androidx.recyclerview.widget.native__2 if__4;

    public final androidx.recyclerview.widget.catch__2.try__2<T> do__5;

    public final FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 goto__3;

    public final AtomicInteger else__4;

    public final try__2 new__4;

    public final new__2 case__4;

    public final kotlinx.coroutines.flow.u_2 this__3;

    public boolean try__4;

    public case__2(
        NoticeDiffCallback pagingData,
        androidx.recyclerview.widget.if__2 diffCallback,
        g9.extends__2 viewModelScope,
        g9.extends__2 coroutineContext) {
        // The first argument is cast to the item callback type, so an object of another class
        // fails here with a ClassCastException.
        this.do__5 = (androidx.recyclerview.widget.catch__2.try__2<T>) pagingData;
        this.if__4 = diffCallback;
        // Only the fourth argument is kept as the context; the third goes to new__2.
        this.for__4 = coroutineContext;
        this.new__4 = new try__2((case__2<Object>) this);
        // new__2 needs the try__2 built on the previous line, so these two lines must stay in this
        // order.
        this.case__4 = new new__2(this, new__4, viewModelScope);
        this.else__4 = new AtomicInteger(0);
        // goto__3 and the upstream flow are read from case__4, so they must come after it is
        // built.
        this.goto__3 = case__4.catch__3;
        kotlinx.coroutines.flow.y_2 upstream = case__4.class__3;
        this.this__3 = new kotlinx.coroutines.flow.u_2<>(upstream, null);
    }
}
