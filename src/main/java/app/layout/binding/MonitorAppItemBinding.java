package app.layout.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one monitored-app row of the notice cleaner: the app icon, its name and its switch. */
public final class MonitorAppItemBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final SwitchCompat toggle;

    public MonitorAppItemBinding(ConstraintLayout root, ImageView iconView, TextView titleView, SwitchCompat toggle) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.toggle = toggle;
    }
}
