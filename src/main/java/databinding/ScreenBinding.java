/*
 * Holds the phone-boost scan screen's views: the root, the scanning widget, the toolbar and the
 * result part. The result part is a nested ScanResultBinding, so its views, such as the select-all
 * check box, are reached through resultLayout.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.ScanningView;

import bindings.ScanResultBinding;

/** Views of the phone-boost scan screen (layout activity_phone_boost_scan). */
public final class ScreenBinding {
    public final ConstraintLayout root;
    public final ScanResultBinding resultLayout;
    public final ScanningView scanningView;
    public final Toolbar toolbar;
    /**
     * variant is only stored.
     */
    public final int variant;

    public ScreenBinding(ConstraintLayout root, ScanResultBinding resultLayout, ScanningView scanningView,
            Toolbar toolbar, int variant) {
        this.root = root;
        this.resultLayout = resultLayout;
        this.scanningView = scanningView;
        this.toolbar = toolbar;
        this.variant = variant;
    }
}
