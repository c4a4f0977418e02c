/*
 * Keeps the eight views of the cleaning block in final public fields, set once by the constructor;
 * callers read them directly to show the icons, texts and Lottie animation.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Views of the cleaning animation block (clean_list_layout) inside activity_boost. */
public final class CleanListBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LottieAnimationView animationView;
    public final ImageView progressIcon;
    public final ImageView checkIcon;
    public final TextView footerText;

    /**
     * Argument order matches field order. Nothing is looked up or checked here, so a null view
     * passed in stays null until a caller touches that field.
     */
    public CleanListBinding(ConstraintLayout rootView, ImageView iconView, TextView titleView, TextView subtitleView,
                            LottieAnimationView animationView, ImageView progressIcon, ImageView checkIcon, TextView footerText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.animationView = animationView;
        this.progressIcon = progressIcon;
        this.checkIcon = checkIcon;
        this.footerText = footerText;
    }
}
