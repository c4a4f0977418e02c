/*
 * Holds a button, a FrameLayout, a RecyclerView and a Toolbar from a ConstraintLayout-rooted
 * layout in public final fields.
 */
package app.layout.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarListBinding {
        public final AppCompatButton button;
        public final FrameLayout frame;
        public final RecyclerView list;
        public final Toolbar toolbar;

    /**
     * Only the four child views are kept. No field stores the ConstraintLayout argument, so the
     * holder gives no access to the root.
     */
    public ToolbarListBinding(
            ConstraintLayout constraintLayout,
            AppCompatButton primaryButton,
            FrameLayout frame,
            RecyclerView list,
            Toolbar toolbar) {
        this.button = primaryButton;
        this.frame = frame;
        this.list = list;
        this.toolbar = toolbar;
    }
}
