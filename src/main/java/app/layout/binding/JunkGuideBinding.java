/*
 * Holds the views of the junk result block in typed, final fields. It does no lookup of its own,
 * so the constructor must receive views that were already found. MireRiaScanBinding keeps one of
 * these as guideScan.
 */
package app.layout.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Views of the junk result block (junk_guide) inside activity_mireria_scan. */
public final class JunkGuideBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final TextView sizeText;
    public final TextView selectedSizeText;
    public final TextView linkText;
    /**
     * Typed as SwipeRecyclerView rather than RecyclerView, so the block's list in the layout must
     * be that widget.
     */
    public final SwipeRecyclerView recyclerView;

    public JunkGuideBinding(ConstraintLayout root, TextView titleText, AppCompatButton actionButton, TextView sizeText,
                            TextView selectedSizeText, TextView linkText, SwipeRecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.sizeText = sizeText;
        this.selectedSizeText = selectedSizeText;
        this.linkText = linkText;
        this.recyclerView = recyclerView;
    }
}
