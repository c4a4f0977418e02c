/*
 * Holds up to six views of one of four layout shapes in shared fields. viewType tells which
 * constructor filled them, and so what type each field really holds. inflate builds the kind-0
 * shape from numeric resource ids, while the other constructors take views found elsewhere.
 * getRootView returns the view that owns the whole tree for the kind.
 */
package app.layout.binding;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.R;

public class GuideAssentBinding {
  // Tells which constructor filled the shared fields below; kind 3 keeps its root in containerLayout.
  public final int viewType;

  /**
   * Set by every constructor; its view type depends on viewType.
   */
  public final Object rootView;

  public Object imageView;

  public Object largePaint;

  public Object smallPaint;

  public Object titleView;

  public Object containerLayout;

  /**
   * Looks the views up in order and sets id before each lookup, so a failure names the first one
   * not found. The root must be a RelativeLayout for the cast.
   */
  public static GuideAssentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(2131492912, null, false);
    int id = 2131296725;
    ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, root);
    if (imageView != null) {
      id = 2131296770;
      LottieAnimationView smallPaint = (LottieAnimationView) ViewFinder.findChildViewById(id, root);
      if (smallPaint != null) {
        id = R.id.title;
        TextView titleView = (TextView) ViewFinder.findChildViewById(id, root);
        if (titleView != null) {
          id = 2131297200;
          ConstraintLayout containerLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
          if (containerLayout != null) {
            id = 2131297222;
            ImageView largePaint = (ImageView) ViewFinder.findChildViewById(id, root);
            if (largePaint != null) {
              return new GuideAssentBinding((RelativeLayout) root, imageView, smallPaint, titleView, containerLayout, largePaint);
            }
          }
        }
      }
    }
    // Throws NullPointerException whose message ends with the resource name of the missing id.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(name));
  }

  public final View getRootView() {
    // Every kind but 3, including kind 0 from inflate, returns rootView cast to View.
    switch (this.viewType) {
      case 3:
      return (View) this.containerLayout;
      default:
      return (View) this.rootView;
    }
  }

  public GuideAssentBinding(RelativeLayout rootView, ImageView imageView,
      LottieAnimationView smallPaint, TextView titleView, ConstraintLayout containerLayout,
      ImageView largePaint) {
    this.viewType = 0;
    this.rootView = rootView;
    this.imageView = imageView;
    this.smallPaint = smallPaint;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.largePaint = largePaint;
  }

  /**
   * Kind 2 differs from kind 0 in argument order and puts text views in smallPaint and
   * containerLayout.
   */
  public GuideAssentBinding(RelativeLayout rootView, TextView titleView, ImageView imageView,
      TextView smallPaint, TextView containerLayout, ImageView largePaint) {
    this.viewType = 2;
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.smallPaint = smallPaint;
    this.containerLayout = containerLayout;
    this.largePaint = largePaint;
  }

  /**
   * Kind 1 takes a card as imageView, a relative layout as largePaint and an arbitrary view as
   * containerLayout.
   */
  public GuideAssentBinding(RelativeLayout rootView, CardView imageView, TextView titleView,
      RelativeLayout largePaint, TextView smallPaint, View containerLayout) {
    this.viewType = 1;
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.largePaint = largePaint;
    this.smallPaint = smallPaint;
    this.containerLayout = containerLayout;
  }

  /**
   * Kind 3 passes the root first; rootView then holds a button and titleView a toolbar.
   */
  public GuideAssentBinding(ConstraintLayout containerLayout, AppCompatButton rootView,
      LinearLayout largePaint, ImageView imageView, RecyclerView smallPaint, Toolbar titleView) {
    this.viewType = 3;
    this.containerLayout = containerLayout;
    this.rootView = rootView;
    this.largePaint = largePaint;
    this.imageView = imageView;
    this.smallPaint = smallPaint;
    this.titleView = titleView;
  }
}
