/*
 * Holds ten child views, among them a Toolbar, a LottieAnimationView, a RelativeLayout and a
 * FrameLayout, in final public fields filled once by the constructor, so callers read the views
 * directly from the fields.
 */
package app.layout.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

public final class ToolbarContentBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final LottieAnimationView animationView;

  public final TextView captionView;

  public final RelativeLayout contentLayout;

  public final TextView detailView;

  public final ImageView actionIcon;

  public final Toolbar toolbar;

  public final FrameLayout progressContainer;

  /**
   * The arguments after rootLayout are copied one to one into the same-named fields in parameter
   * order; none are null-checked, so a null argument leaves its field null for the object's
   * lifetime.
   */
  public ToolbarContentBinding(RelativeLayout rootLayout, TextView titleView, TextView subtitleView,
      ImageView iconView, LottieAnimationView animationView, TextView captionView,
      RelativeLayout contentLayout, TextView detailView, ImageView actionIcon, Toolbar toolbar,
      FrameLayout progressContainer) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.captionView = captionView;
    this.contentLayout = contentLayout;
    this.detailView = detailView;
    this.actionIcon = actionIcon;
    this.toolbar = toolbar;
    this.progressContainer = progressContainer;
  }

}
