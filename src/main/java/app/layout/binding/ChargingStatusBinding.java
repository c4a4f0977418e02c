/*
 * Holds final references to the views of a charging-status layout and to one nested
 * NativeAdViewBinding, all supplied through a single 28-argument constructor that fills 27 fields.
 * The class has no bind or inflate method, unlike the other holders here. Whoever creates it must
 * therefore find every view first and pass them in the constructor's parameter order.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads2.NativeAdViewBinding;

import app.norroria.cleaner.ui.rallatra.ChargingStatusView;

import com.airbnb.lottie.LottieAnimationView;

public final class ChargingStatusBinding {
  public final LottieAnimationView animationView;

  public final ImageView arrowIcon;

  public final ImageView badgeView;

  /**
   * Typed as a NativeAdViewBinding rather than a View, so it is a separate holder object and not a
   * widget.
   */
  public final NativeAdViewBinding chargingIcon;

  public final RelativeLayout container;

  public final LinearLayout detailLayout;

  public final TextView detailText1;

  public final TextView detailText2;

  public final TextView detailText3;

  public final View divider;

  public final TextView footerText;

  public final ImageView footerIcon;

  public final TextView hintText;

  public final ImageView iconView;

  public final ImageView panelBadge;

  public final RelativeLayout panel;

  public final ImageView panelIcon;

  /**
   * These are three instances of the same custom view type, told apart only by their suffix and
   * their constructor position.
   */
  public final ChargingStatusView powerView1;

  public final ChargingStatusView powerView2;

  public final ChargingStatusView powerView3;

  public final ImageView powerIcon;

  public final TextView statusText;

  public final ImageView statusIcon;

  public final TextView summaryText;

  public final TextView timeText;

  public final TextView title;

  public final TextView percentText;

  /**
   * Assignments run in a different order from the parameters. Each field takes the parameter of
   * the same name, except panel, which takes panel1, the twelfth argument. No argument is checked
   * for null.
   */
  public ChargingStatusBinding(RelativeLayout panel, TextView title,
      TextView statusText, TextView percentText, TextView summaryText,
      TextView hintText, LottieAnimationView animationView,
      NativeAdViewBinding chargingIcon, RelativeLayout container,
      ImageView iconView, ImageView badgeView, RelativeLayout panel1,
      ImageView panelIcon, ImageView panelBadge, ImageView arrowIcon,
      TextView timeText, ImageView statusIcon, ImageView powerIcon,
      ChargingStatusView powerView1, ChargingStatusView powerView2,
      ChargingStatusView powerView3, TextView detailText1,
      TextView detailText2, TextView detailText3,
      LinearLayout detailLayout, View divider, TextView footerText,
      ImageView footerIcon) {
    this.arrowIcon = arrowIcon;
    this.badgeView = badgeView;
    this.container = container;
    this.iconView = iconView;
    this.percentText = percentText;
    this.animationView = animationView;
    this.chargingIcon = chargingIcon;
    this.divider = divider;
    this.timeText = timeText;
    this.panel = panel1;
    this.powerView1 = powerView1;
    this.powerView2 = powerView2;
    this.powerView3 = powerView3;
    this.powerIcon = powerIcon;
    this.footerIcon = footerIcon;
    this.detailLayout = detailLayout;
    this.panelBadge = panelBadge;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.detailText1 = detailText1;
    this.footerText = footerText;
    this.hintText = hintText;
    this.title = title;
    this.summaryText = summaryText;
    this.detailText3 = detailText3;
    this.panelIcon = panelIcon;
    this.detailText2 = detailText2;
  }


}
