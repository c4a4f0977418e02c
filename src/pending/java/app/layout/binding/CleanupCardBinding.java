package app.layout.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.norroria.cleaner.ui.widget.CirclePercentView;

/**
 * Views of the cleanup card: a percent circle with its text, title texts, an action text and three
 * plain views. All are stored unchanged.
 */
public final class CleanupCardBinding {
    public final CirclePercentView percentView;
    public final RelativeLayout rootLayout;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView percentText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final CardView cardView;
    public final View dividerView;
    public final View overlayView;
    public final View shadowView;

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
}
