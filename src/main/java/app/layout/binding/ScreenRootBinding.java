package app.layout.binding;

import android.view.ViewGroup;

/** View-binding holder: the root view and two child views or values. */
public final class ScreenRootBinding {

    public final Object root;

    public Object first;

    public Object second;

    public ScreenRootBinding(final ViewGroup root, final Object first, final Object second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
