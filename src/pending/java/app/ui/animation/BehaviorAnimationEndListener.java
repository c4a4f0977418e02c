/*
 * Only onAnimationEnd is overridden, so start and repeat fall to the adapter's empty defaults. A
 * cancelled animator also reaches onAnimationEnd, so cancellation clears the field too.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Clears a field of an {@code ExpandableTransformationBehavior} when an animation ends.
 */
public final class BehaviorAnimationEndListener extends AnimatorListenerAdapter {
  public final ExpandableTransformationBehavior behavior;

  public BehaviorAnimationEndListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    behavior.if__4 = null;
  }
}
