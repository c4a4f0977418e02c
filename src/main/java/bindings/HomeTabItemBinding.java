package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one tab of the home screen's tab bar (layout layout_home_tab_item). */
public final class HomeTabItemBinding {
    public final ConstraintLayout root;
    public final TextView redDot;
    public final ImageView icon;
    public final TextView title;

    public HomeTabItemBinding(ConstraintLayout root, TextView redDot, ImageView icon, TextView title) {
        this.root = root;
        this.redDot = redDot;
        this.icon = icon;
        this.title = title;
    }
}
