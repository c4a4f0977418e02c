/*
 * Groups final references to the views of a scan screen: four HomeItemView rows, a scanning view
 * and a scan-done top view, three icons, a background view, two frame containers and a divider.
 * The constructor copies its arguments into the fields by name without inspecting them. The caller
 * therefore supplies every view and is responsible for any null.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.HomeItemView;
import app.norroria.cleaner.ui.widget.HomeTopScanDoneView;
import app.norroria.cleaner.ui.widget.HomeTopScanningView;

public final class HomeScanBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The four HomeItemView rows are separate fields rather than a list, so code that updates them
     * must address each one by name.
     */
    public final HomeItemView batteryItemView;
    public final HomeItemView cleanItemView;
    public final FrameLayout frameContainer;
    public final HomeItemView junkItemView;
    public final HomeItemView memoryItemView;
    public final ImageView cleanIcon;
    public final ImageView scanIcon;
    public final ImageView shieldIcon;
    /**
     * Typed as a plain View, so any view type can be passed as the background.
     */
    public final View scanBackground;
    public final HomeTopScanDoneView scanDoneView;
    public final HomeTopScanningView scanningView;
    public final FrameLayout bottomContainer;
    public final View bottomDivider;

    /**
     * Both top views are kept at the same time, each in its own field, so code that uses them has
     * both references available at once.
     */
    public HomeScanBinding(ConstraintLayout rootLayout, FrameLayout frameContainer, HomeItemView cleanItemView, AppCompatButton appCompatButton, HomeItemView junkItemView, HomeItemView batteryItemView, HomeItemView memoryItemView, ImageView cleanIcon, View scanBackground, ImageView scanIcon, HomeTopScanDoneView scanDoneView, HomeTopScanningView scanningView, ImageView shieldIcon, FrameLayout bottomContainer, View bottomDivider) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.cleanItemView = cleanItemView;
        this.junkItemView = junkItemView;
        this.batteryItemView = batteryItemView;
        this.memoryItemView = memoryItemView;
        this.cleanIcon = cleanIcon;
        this.scanBackground = scanBackground;
        this.scanIcon = scanIcon;
        this.scanDoneView = scanDoneView;
        this.scanningView = scanningView;
        this.shieldIcon = shieldIcon;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
    }
}
