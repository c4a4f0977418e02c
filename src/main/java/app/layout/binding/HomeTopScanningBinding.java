/*
 * Holds the two ring images of an already inflated layout whose root is a ConstraintLayout. bind
 * finds both rings by id under that root and throws if either is absent, so a holder built by bind
 * never has a null ring.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the home scanning animation (layout_home_top_scanning): two rings turning opposite ways. */
public final class HomeTopScanningBinding {
    public final ConstraintLayout root;
    public final ImageView innerRing;
    public final ImageView outerRing;

    public HomeTopScanningBinding(ConstraintLayout root, ImageView innerRing, ImageView outerRing) {
        this.root = root;
        this.innerRing = innerRing;
        this.outerRing = outerRing;
    }

    /**
     * innerRing comes from the scanning_icon id and outerRing from scan_icon. id is reassigned
     * before each lookup, so the thrown message names the view that was actually missing.
     */
    public static HomeTopScanningBinding bind(View rootView) {
        int id = R.id.scanning_icon;
        ImageView innerRing = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (innerRing != null) {
            id = R.id.scan_icon;
            ImageView outerRing = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (outerRing != null) {
                // This cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new HomeTopScanningBinding((ConstraintLayout) rootView, innerRing, outerRing);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
