package app.layout.binding;

import app.views.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.BatteryInfoItemView;

import com.airbnb.lottie.LottieAnimationView;

import com.google.gson.internal.for__2;

public final class BatteryInfoBinding {
  public final ViewGroup rootLayout;

  public final View iconView;

  public final ViewGroup cardView;

  public final View backButton;

  public final Object lottieView;

  public final TextView titleView;

  public final View itemView;

  public final ViewGroup toolbar;

  public final View powerOverviewContainer;

  public BatteryInfoBinding(LinearLayout rootLayout, BatteryInfoItemView iconView,
      BatteryInfoItemView cardView, BatteryInfoItemView backButton,
      IncludedLayoutBinding lottieView, TextView titleView, BatteryInfoItemView itemView,
      Toolbar toolbar, BatteryInfoItemView powerOverviewContainer) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.cardView = cardView;
    this.backButton = backButton;
    this.lottieView = lottieView;
    this.titleView = titleView;
    this.itemView = itemView;
    this.toolbar = toolbar;
    this.powerOverviewContainer = powerOverviewContainer;
  }

  public BatteryInfoBinding(RelativeLayout rootLayout, ImageView iconView, RelativeLayout cardView,
      TextView titleView, ImageView backButton, TextView itemView,
      SwitchCompat powerOverviewContainer, ImageView lottieView, FrameLayout toolbar) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.itemView = itemView;
    this.powerOverviewContainer = powerOverviewContainer;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
  }

  public BatteryInfoBinding(ConstraintLayout iconView, CardView cardView, ImageView backButton,
      TextView titleView, TextView itemView, ConstraintLayout powerOverviewContainer,
      LottieAnimationView lottieView, LinearLayout rootLayout, Toolbar toolbar) {
    this.iconView = iconView;
    this.cardView = cardView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.itemView = itemView;
    this.powerOverviewContainer = powerOverviewContainer;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public static BatteryInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296352;
      CardView cardView = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }
      id = 2131296597;
      ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }
      id = 2131296598;
      TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }
      id = 2131296599;
      TextView valueText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (valueText == null) {
        break missingId;
      }
      id = 2131296768;
      ConstraintLayout powerOverviewContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (powerOverviewContainer == null) {
        break missingId;
      }
      id = 2131296770;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }
      id = 2131297114;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }
      id = 2131297149;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new BatteryInfoBinding((ConstraintLayout) rootView, cardView, backButton, titleView, valueText,
          powerOverviewContainer, lottieView, contentLayout, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(for__2.new__4(new byte[] { }, new byte[] { }).concat(missingId));
  }
}
