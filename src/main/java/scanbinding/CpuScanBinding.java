/*
 * Bundles the views of the CPU scan screen: the constructor takes the root layout, the result
 * view, the scanning view and the toolbar and keeps each in a final public field, so screen code
 * reaches them without further lookups.
 */
package scanbinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.ScanResultView;
import app.norroria.cleaner.ui.widget.ScanningView;

/** Views of the CPU-cooler scan screen (layout activity_cpu_scan). */
public final class CpuScanBinding {
    public final ConstraintLayout root;
    public final ScanResultView resultView;
    public final ScanningView scanningView;
    public final Toolbar toolbar;

    public CpuScanBinding(ConstraintLayout root, ScanResultView resultView, ScanningView scanningView, Toolbar toolbar) {
        this.root = root;
        this.resultView = resultView;
        this.scanningView = scanningView;
        this.toolbar = toolbar;
    }
}
