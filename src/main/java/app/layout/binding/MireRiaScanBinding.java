/*
 * Holds the scan screen's views. The junk result block is nested as a JunkGuideBinding, so its
 * views are reached through guideScan.
 */
package app.layout.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.ScanningView;

/** Views of activity_mireria_scan: the scanning view, the junk result block and the toolbar. */
public final class MireRiaScanBinding {
    public final ConstraintLayout root;
    /**
     * Built separately and passed in, since this class does no lookup.
     */
    public final JunkGuideBinding guideScan;
    public final ScanningView scanningView;
    public final Toolbar toolbar;

    public MireRiaScanBinding(ConstraintLayout root, JunkGuideBinding guideScan, ScanningView scanningView, Toolbar toolbar) {
        this.root = root;
        this.guideScan = guideScan;
        this.scanningView = scanningView;
        this.toolbar = toolbar;
    }
}
