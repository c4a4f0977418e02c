/*
 * Groups the views of one animation panel: the constructor stores the root layout, icon, label,
 * Lottie view and an int variant in final public fields. getRoot returns that same root layout, so
 * callers can attach or show the panel as a unit.
 */
package panels;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The animation panel of the battery-freed and phone-boosting screens: app icon, label and Lottie animation. */
public final class PanelBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final LottieAnimationView animationView;
    public final int variant;

    public PanelBinding(ConstraintLayout root, ImageView icon, TextView label, LottieAnimationView animationView,
            int variant) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.animationView = animationView;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
