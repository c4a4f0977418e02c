/*
 * Wraps a card layout in an object holding eleven final view references. inflate creates the
 * layout, optionally adds it to a parent, then passes the new root to bind. bind looks up ten
 * required child views by id in a fixed order. It builds the binding only when every one is found.
 * The first missing id stops the lookup and throws a NullPointerException that names that
 * resource. The root must be a RelativeLayout, since bind casts it when it constructs the result.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.norroria.cleaner.R;
import app.norroria.cleaner.ui.widget.CirclePercentView;
import app.views.ViewFinder;

public final class CleanupCardBinding {
    public final CirclePercentView percentView;
    public final RelativeLayout rootLayout;
    /**
     * Bound to R.id.guide_boost_percent_value by bind.
     */
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView percentText;
    /**
     * Bound to R.id.guide_boost_used by bind.
     */
    public final TextView subtitleText;
    /**
     * Bound to R.id.guide_boost_available by bind.
     */
    public final TextView titleText;
    public final CardView cardView;
    /**
     * Bound to R.id.guide_boost_title_bar by bind.
     */
    public final View dividerView;
    public final View overlayView;
    public final View shadowView;

    /**
     * Stores the views as given, without null checks; only the bind path guarantees that every
     * reference is non-null.
     */
    public CleanupCardBinding(RelativeLayout rootLayout, CardView cardView, CirclePercentView percentView, TextView percentText, TextView titleText, TextView subtitleText, TextView descriptionText, TextView actionText, View dividerView, View overlayView, View shadowView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.percentView = percentView;
        this.percentText = percentText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
    }

    /** Inflates fragment_guide_scan_done_boost, the first-run memory result page. */
    public static CleanupCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root instead of the parent, while
        // a non-null parent still supplies layout params. Attaching separately means bind always
        // receives the inflated root. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_guide_scan_done_boost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CleanupCardBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a check fails it still holds the id that
        // was not found, and the exception message can name it.
        int id = R.id.guide_boost_card;
        CardView cardView = (CardView) ViewFinder.findChildViewById(id, rootView);
        if (cardView != null) {
            id = R.id.guide_boost_percent;
            CirclePercentView percentView = (CirclePercentView) ViewFinder.findChildViewById(id, rootView);
            if (percentView != null) {
                id = R.id.guide_boost_percent_text;
                TextView percentText = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (percentText != null) {
                    id = R.id.guide_boost_available;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (titleText != null) {
                        id = R.id.guide_boost_used;
                        TextView subtitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (subtitleText != null) {
                            id = R.id.guide_boost_description;
                            TextView descriptionText = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (descriptionText != null) {
                                id = R.id.guide_boost_percent_value;
                                TextView actionText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (actionText != null) {
                                    id = R.id.guide_boost_title_bar;
                                    // Looked up as a plain View, so any view type with this id is
                                    // accepted.
                                    View dividerView = ViewFinder.findChildViewById(id, rootView);
                                    if (dividerView != null) {
                                        id = R.id.guide_boost_overlay;
                                        View overlayView = ViewFinder.findChildViewById(id, rootView);
                                        if (overlayView != null) {
                                            id = R.id.guide_boost_shadow;
                                            View shadowView = ViewFinder.findChildViewById(id, rootView);
                                            if (shadowView != null) {
                                                // Reached only when all ten views were found; the
                                                // cast throws ClassCastException if the layout root
                                                // is not a RelativeLayout.
                                                return new CleanupCardBinding((RelativeLayout) rootView, cardView, percentView, percentText, titleText, subtitleText, descriptionText, actionText, dividerView, overlayView, shadowView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if guide_boost_percent_text is
        // absent, the card and percent checks pass, id holds R.id.guide_boost_percent_text, and
        // the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
