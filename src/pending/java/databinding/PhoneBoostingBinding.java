package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import panels.PanelBinding;

/** Views of the battery-freed and phone-boosting screens: the animation panel and the result page (top_bar). */
public final class PhoneBoostingBinding {
    public final ConstraintLayout root;
    public final PanelBinding content;
    public final TopBarBinding topBar;
    public final int variant;

    public PhoneBoostingBinding(ConstraintLayout root, PanelBinding content, TopBarBinding topBar, int variant) {
        this.root = root;
        this.content = content;
        this.topBar = topBar;
        this.variant = variant;
    }

    public PhoneBoostingBinding(ConstraintLayout root, PanelBinding content, TopBarBinding topBar) {
        this(root, content, topBar, 0);
    }
}
