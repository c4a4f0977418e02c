/*
 * Holds one phone-info row's views in typed fields. Only timeline is final, so the other views can
 * be swapped after construction.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of one row of the phone-info scan list, held in shared fields. */
public final class PhoneInfoRowBinding {
    public TextView periodByItem;
    public ProgressBar previousItem;
    public ImageView queue;
    public final LinearLayout timeline;
    public TextView playingItem;
    public TextView nextItem;


    /**
     * The root goes to timeline, the icon to queue and the title to periodByItem. The progress bar
     * goes to previousItem, the message to nextItem and the detail to playingItem.
     */
    public PhoneInfoRowBinding(LinearLayout rootLayout, ImageView iconView, TextView titleView, ProgressBar progressBar, TextView messageView, TextView detailView) {
        this.timeline = rootLayout;
        this.queue = iconView;
        this.periodByItem = titleView;
        this.previousItem = progressBar;
        this.nextItem = messageView;
        this.playingItem = detailView;
    }
}
