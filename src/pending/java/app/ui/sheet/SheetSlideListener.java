/*
 * Animator listener that forwards each animated float to the behavior's goto__3 callback through
 * super__3. The callback is read on every frame, so it can be set or cleared while the animation
 * runs.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, otherwise this cast throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        var callback = behavior.goto__3;
        // With no callback set, frames are ignored.
        if (callback != null) {
            callback.super__3(value);
        }
    }

    //constructor
    public SheetSlideListener(BottomSheetBehavior behavior){
        this.behavior = behavior;
    }
}
