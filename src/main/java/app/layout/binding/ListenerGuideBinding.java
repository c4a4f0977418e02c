/*
 * Holds the views of the notification listener guide screen in typed, final fields. There is no
 * bind or inflate method, so the views arrive through the constructor already found.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Views of activity_notifications_listener_guide: the enable button, the back icon, the animation and the texts. */
public final class ListenerGuideBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final ImageView backIcon;
    /**
     * A Lottie animation view, so the guide animation is driven through the Lottie API.
     */
    public final LottieAnimationView animationView;
    /**
     * Kept as a plain View, so any widget type can serve as the title bar.
     */
    public final View titleBar;
    public final TextView guideText;
    public final TextView tipText;

    public ListenerGuideBinding(ConstraintLayout root, AppCompatButton button, ImageView backIcon, LottieAnimationView animationView,
                                View titleBar, TextView guideText, TextView tipText) {
        this.root = root;
        this.button = button;
        this.backIcon = backIcon;
        this.animationView = animationView;
        this.titleBar = titleBar;
        this.guideText = guideText;
        this.tipText = tipText;
    }
}
