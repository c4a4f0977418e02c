/*
 * Wraps an already inflated layout_home_top_scan_done tree. There is no inflate here, so callers
 * inflate or include the layout and pass its root to bind.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.norroria.cleaner.R;
import app.norroria.cleaner.ui.widget.CirclePercentView;
import app.views.ViewFinder;

/** Views of the home storage ring after the quick scan (layout_home_top_scan_done). */
public final class HomeTopScanDoneBinding {
    public final FrameLayout root;
    public final CirclePercentView percentView;
    public final TextView junkSizeText;
    public final TextView junkHint;
    public final TextView storageText;

    public HomeTopScanDoneBinding(FrameLayout root, CirclePercentView percentView, TextView junkSizeText, TextView junkHint, TextView storageText) {
        this.root = root;
        this.percentView = percentView;
        this.junkSizeText = junkSizeText;
        this.junkHint = junkHint;
        this.storageText = storageText;
    }

    public static HomeTopScanDoneBinding bind(View rootView) {
        // Looks up percent_view, junk_size, scan_done_text and view1 in turn, stopping at the
        // first missing one; view1 becomes storageText.
        int id = R.id.percent_view;
        CirclePercentView percentView = (CirclePercentView) ViewFinder.findChildViewById(id, rootView);
        if (percentView != null) {
            id = R.id.junk_size;
            TextView junkSizeText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (junkSizeText != null) {
                id = R.id.scan_done_text;
                TextView junkHint = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (junkHint != null) {
                    id = R.id.view1;
                    TextView storageText = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (storageText != null) {
                        // The root must be a FrameLayout, or the cast throws ClassCastException.
                        return new HomeTopScanDoneBinding((FrameLayout) rootView, percentView, junkSizeText, junkHint, storageText);
                    }
                }
            }
        }
        // id still holds the missing view's id, so the message names exactly that view; e.g.
        // scan_done_text if the hint text is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
