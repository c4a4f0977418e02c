/*
 * Groups a FrameLayout root with one content View and one TextView label, fixed at construction.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ContainerViews {
    public final FrameLayout root;
    public final View content;
    public final TextView label;

    /**
     * The label comes before the content view in the argument list.
     */
    public ContainerViews(FrameLayout root, TextView label, View firstView) {
        this.root = root;
        this.label = label;
        this.content = firstView;
    }
}
