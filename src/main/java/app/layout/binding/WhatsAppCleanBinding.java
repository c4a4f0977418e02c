/*
 * Holds the clean screen's views. The result panel is nested as a ScanResultPanelBinding, so its
 * views are reached through screen.
 */
package app.layout.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.ScanningView;

/** Views of activity_whatsapp_clean: the scanning view, the scan result block and the toolbar. */
public final class WhatsAppCleanBinding {
    public final ConstraintLayout root;
    /**
     * The panel's slots are untyped, so code reading them through this field must cast each one.
     */
    public final ScanResultPanelBinding screen;
    public final ScanningView scanningView;
    public final Toolbar toolbar;

    public WhatsAppCleanBinding(ConstraintLayout root, ScanResultPanelBinding screen, ScanningView scanningView, Toolbar toolbar) {
        this.root = root;
        this.screen = screen;
        this.scanningView = scanningView;
        this.toolbar = toolbar;
    }
}
