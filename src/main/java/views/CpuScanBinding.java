/*
 * Holds the four views of one status item: the constructor stores the row's root layout, its icon
 * and its title and summary texts in final public fields for the screen code to fill.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one charging-state item of the charging screen (layout layout_charging_status). */
public final class CpuScanBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView summaryView;

    public CpuScanBinding(LinearLayout root, ImageView iconView, TextView titleView, TextView summaryView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }
}
