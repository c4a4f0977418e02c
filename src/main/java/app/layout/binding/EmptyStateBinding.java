package app.layout.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/** Views of the empty-list block (empty_layout) of activity_big_file_detail. */
public final class EmptyStateBinding {
    public final FrameLayout root;
    public final TextView emptyText;

    public EmptyStateBinding(FrameLayout root, TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }
}
