/*
 * Holds final references to a root ConstraintLayout, a content LinearLayout, a Toolbar and a
 * RecyclerView, each assigned once by the constructor with no lookups or checks.
 */
package app.layout.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public ToolbarLayoutBinding(ConstraintLayout rootLayout, LinearLayout contentLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
