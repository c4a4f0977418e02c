package androidx.paging;

import android.view.ViewGroup;

/** View-binding holder: the root view and two child views or values. */
public final class ScreenRootBinding {

    public final Object new__4;

    public Object try__4;

    public Object case__4;

    public ScreenRootBinding(final ViewGroup navHost, final Object tag,
            final Object extra) {
        this.new__4 = navHost;
        this.try__4 = tag;
        this.case__4 = extra;
    }
}
