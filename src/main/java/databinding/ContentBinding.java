/*
 * Holds the views of the usage-access card on the battery-saver scan screen, which
 * BatteryScanBinding exposes as content. The constructor stores the root, the inner top layout,
 * and the text, progress and icon views as final fields without checking them. The screen can
 * therefore update the card's progress, texts and usage icon by field rather than by id lookup.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The usage-access card of the battery-saver scan screen (the view with id content). */
public final class ContentBinding {
    public final ConstraintLayout root;
    public final TextView actionText;
    /**
     * The bar and progressText are separate views, so the code that sets the progress must update
     * both.
     */
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView hintText;
    public final TextView summaryText;
    public final ConstraintLayout topLayout;
    public final TextView titleText;
    public final ImageView usageIcon;
    public final TextView usageText;

    public ContentBinding(ConstraintLayout root, TextView actionText, ProgressBar progressBar, TextView progressText,
            TextView hintText, TextView summaryText, ConstraintLayout topLayout, TextView titleText,
            ImageView usageIcon, TextView usageText) {
        this.root = root;
        this.actionText = actionText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.usageIcon = usageIcon;
        this.usageText = usageText;
    }
}
