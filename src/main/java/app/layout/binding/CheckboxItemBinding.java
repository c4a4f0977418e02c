/*
 * Binds a list row of five child views. bind finds a frame, a checkbox, a text view and two image
 * views under the given root, in that order, then wraps them together with the root cast to
 * ConstraintLayout. The fields are declared as plain View and ViewGroup, so callers must cast back
 * to the widget type they need. A failed lookup ends the search at once and throws with the
 * missing view's resource name.
 */
package app.layout.binding;

import app.views.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.R;

import com.google.gson.internal.for__2;

public final class CheckboxItemBinding {
  public final View arrowView;

  public final View checkbox;

  public final View frame;

  public final View iconView;

  public final View titleView;

  public final ViewGroup root;

  public CheckboxItemBinding(ViewGroup root, View frame,
      View checkbox, View titleView, View iconView,
      View arrowView) {
    this.root = root;
    this.frame = frame;
    this.checkbox = checkbox;
    this.titleView = titleView;
    this.iconView = iconView;
    this.arrowView = arrowView;
  }

  public static CheckboxItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296512;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (frame == null) {
        break missingId;
      }
      // This id comes from a library's R class rather than a literal, so the layout must use that
      // same checkbox id.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (checkbox == null) {
        break missingId;
      }
      id = 2131296643;
      TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }
      id = 2131296692;
      ImageView iconView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }
      id = 2131296947;
      ImageView arrowView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (arrowView == null) {
        break missingId;
      }
      // The root is cast, not looked up; a root of any other type throws ClassCastException here.
      return new CheckboxItemBinding((ConstraintLayout) rootView, frame, checkbox, titleView, iconView, arrowView);
    }
    // At this point id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(for__2.new__4(new byte[] { }, new byte[] { }).concat(missingId));
  }
}
