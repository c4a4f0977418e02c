/*
 * Groups the battery-saver scan screen's views: the root, the toolbar, the scanning and result
 * widgets, and the usage-access card. The card is kept as its own ContentBinding, so its views are
 * reached through content. The constructor only stores the references.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.ScanResultView;
import app.norroria.cleaner.ui.widget.ScanningView;

/** Views of the battery-saver scan screen (layout activity_battery_scan). */
public final class BatteryScanBinding {
    public final ConstraintLayout root;
    public final ContentBinding content;
    public final ScanResultView resultView;
    public final ScanningView scanningView;
    public final Toolbar toolbar;
    /**
     * variant is stored exactly as it is passed in, and nothing in this class reads it.
     */
    public final int variant;

    public BatteryScanBinding(ConstraintLayout root, ContentBinding content, ScanResultView resultView,
            ScanningView scanningView, Toolbar toolbar, int variant) {
        this.root = root;
        this.content = content;
        this.resultView = resultView;
        this.scanningView = scanningView;
        this.toolbar = toolbar;
        this.variant = variant;
    }
}
