/*
 * Keeps final references to a root constraint layout, a content frame, a Lottie animation view, a
 * ViewPager2 and three HomeTabItem views. The constructor only assigns arguments to fields of the
 * same name, with no lookups or null checks.
 */
package app.layout.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.norroria.cleaner.ui.widget.HomeTabItem;

import com.airbnb.lottie.LottieAnimationView;

public final class HomeMainBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout contentFrame;
    public final HomeTabItem firstTab;
    public final HomeTabItem secondTab;
    public final HomeTabItem thirdTab;
    public final LottieAnimationView animationView;
    public final ViewPager2 viewPager;

    /**
     * The three tabs are separate fields, stored in the order they are passed.
     */
    public HomeMainBinding(ConstraintLayout rootLayout, FrameLayout contentFrame, LottieAnimationView animationView, ViewPager2 viewPager, HomeTabItem firstTab, HomeTabItem secondTab, HomeTabItem thirdTab) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.animationView = animationView;
        this.viewPager = viewPager;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }
}
