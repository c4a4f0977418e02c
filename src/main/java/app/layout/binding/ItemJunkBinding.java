package app.layout.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one row of item_junk: the icon, the title and the check box. */
public final class ItemJunkBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final AppCompatCheckBox checkbox;

    public ItemJunkBinding(ConstraintLayout root, ImageView iconView, TextView titleView, AppCompatCheckBox checkbox) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.checkbox = checkbox;
    }
}
