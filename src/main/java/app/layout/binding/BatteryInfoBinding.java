/*
 * Holds final references to the nine views of one layout. The static bind looks up eight of them
 * by id under the given root, in a fixed order, and uses the root itself, cast to
 * ConstraintLayout, as the ninth. Lookup stops at the first view that comes back null and throws
 * with that id's resource name. On success everything goes to the constructor, which only stores
 * the references, so callers reach views through the fields and nothing is looked up again.
 */
package app.layout.binding;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.google.gson.internal.for__2;

/** The result page included in the clean-done screens: animation, message, ad card and task cards. */
public final class BatteryInfoBinding {
  public final ConstraintLayout resultLayout;

  public final CardView cardView;

  public final ImageView backButton;

  public final TextView labelText;

  public final TextView valueText;

  public final ConstraintLayout itemView;

  public final LottieAnimationView lottieView;

  public final LinearLayout rootLayout;

  public final Toolbar toolbar;

  /**
   * Stores each argument as given, without null checks; bind passes only views whose lookup
   * returned non-null, but a direct caller must make sure of that itself.
   */
  public BatteryInfoBinding(ConstraintLayout resultLayout, CardView cardView, ImageView backButton,
      TextView labelText, TextView valueText, ConstraintLayout itemView,
      LottieAnimationView lottieView, LinearLayout rootLayout, Toolbar toolbar) {
    this.resultLayout = resultLayout;
    this.cardView = cardView;
    this.backButton = backButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.itemView = itemView;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public static BatteryInfoBinding bind(View rootView) {
    int id;
    // The labelled block works as a jump target: any failed lookup breaks out to the error path
    // below while id still holds the id that was not found, so id must be set before each lookup.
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
      // The view found here goes into the labelText field, not a field named titleView, so match
      // locals to fields by constructor position.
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
      // Stored as itemView, the sixth constructor argument.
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

      // rootView is cast, not looked up, so the layout's top element must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new BatteryInfoBinding((ConstraintLayout) rootView, cardView, backButton, titleView, valueText,
          powerOverviewContainer, lottieView, contentLayout, toolbar);
    }
    // Reached only through a break. For example, if the card and the back button are found but the
    // next lookup returns null, id is 2131296598 and that resource name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is a helper-built prefix joined with the resource name; a NullPointerException
    // here means the layout lacks a required view.
    throw new NullPointerException(for__2.new__4(new byte[] { }, new byte[] { }).concat(missingId));
  }
}
