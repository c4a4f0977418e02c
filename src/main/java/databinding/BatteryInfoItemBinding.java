/*
 * Holds the four views of one battery-info row so the screen can set that row's icon, label and
 * value by field. The constructor only stores what it is given and checks nothing.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one row of the battery-info screen (layout layout_battery_info_item). */
public final class BatteryInfoItemBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView labelView;
    public final TextView valueView;

    public BatteryInfoItemBinding(ConstraintLayout root, ImageView icon, TextView labelView, TextView valueView) {
        this.root = root;
        this.icon = icon;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
