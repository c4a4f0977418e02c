package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.binding.BatteryInfoBinding;

import panels.PanelBinding;

/** Views of the battery-freed and phone-boosting screens: the animation panel and the result page (the include top_bar). */
public final class PhoneBoostingBinding {
    public final ConstraintLayout root;
    public final PanelBinding content;
    public final BatteryInfoBinding topBar;
    public final int variant;

    public PhoneBoostingBinding(ConstraintLayout root, PanelBinding content, BatteryInfoBinding topBar, int variant) {
        this.root = root;
        this.content = content;
        this.topBar = topBar;
        this.variant = variant;
    }

    public PhoneBoostingBinding(ConstraintLayout root, PanelBinding content, BatteryInfoBinding topBar) {
        this(root, content, topBar, 0);
    }
}
