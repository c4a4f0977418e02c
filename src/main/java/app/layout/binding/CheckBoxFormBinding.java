/*
 * Wraps one form layout as public view fields whose declared types (ViewGroup, View, TextView) are
 * wide enough to hold either constructor's concrete views. The static bind method is the entry
 * point. It looks up seven children of a given root in a fixed order, and only when every lookup
 * is non-null does it build the binding through the ConstraintLayout constructor. Otherwise it
 * throws a NullPointerException naming the resource of the first child that was missing.
 */
package app.layout.binding;

import app.views.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class CheckBoxFormBinding {
  public final ViewGroup rootLayout;

  public final View actionButton;

  public final TextView labelView;

  public final View imageView;

  public final View headerView;

  public final TextView valueView;

  public final View listView;

  public final View footerView;

  /**
   * RelativeLayout form, which bind never calls, so its caller must supply views it has already
   * found; each argument goes into the field of the same name.
   */
  public CheckBoxFormBinding(RelativeLayout rootLayout, Button actionButton, TextView labelView,
      LottieAnimationView imageView, RelativeLayout headerView, RecyclerView listView,
      Toolbar footerView, TextView valueView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.labelView = labelView;
    this.imageView = imageView;
    this.headerView = headerView;
    this.listView = listView;
    this.footerView = footerView;
    this.valueView = valueView;
  }

  /**
   * Constructor used by bind, whose arguments arrive in exactly this order.
   */
  public CheckBoxFormBinding(ConstraintLayout rootLayout, AppCompatCheckBox headerView,
      LinearLayout actionButton, TextView labelView, ImageView imageView, TextView valueView,
      TextView listView, LinearLayout footerView) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.actionButton = actionButton;
    this.labelView = labelView;
    this.imageView = imageView;
    this.valueView = valueView;
    this.listView = listView;
    this.footerView = footerView;
  }

  /**
   * Each lookup runs only if the previous one succeeded, so id always holds the id of the last
   * lookup tried; rootView must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  public static CheckBoxFormBinding bind(View rootView) {
    int id = 2131296511;
    AppCompatCheckBox headerView = (AppCompatCheckBox) ViewFinder.findChildViewById(id, rootView);
    if (headerView != null) {
      id = 2131296512;
      LinearLayout actionButton = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (actionButton != null) {
        id = 2131296530;
        TextView labelView = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (labelView != null) {
          id = 2131296640;
          ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
          if (imageView != null) {
            id = 2131297156;
            TextView valueView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (valueView != null) {
              id = 2131297189;
              TextView listView = (TextView) ViewFinder.findChildViewById(id, rootView);
              if (listView != null) {
                id = 2131297262;
                LinearLayout footerView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (footerView != null) {
                  return new CheckBoxFormBinding((ConstraintLayout) rootView, headerView, actionButton, labelView, imageView, valueView, listView, footerView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup, e.g. if headerView and actionButton are found but
    // labelView is not, id is still 2131296530 and that resource's name is appended to the message
    // prefix.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(name));
  }
}
