/*
 * Serves two roles through one set of Object fields. As a view binding, inflate builds it from a
 * layout and getRootView returns the root. As a zzdnv builder, setters store values and zzh builds
 * a zb from them. A default constructor seeds chart alignment values, and createLargePaint and
 * createSmallPaint lazily create text Paint objects in two of the same fields. viewType records
 * which of the six constructors ran, and it fixes what type each field holds.
 */
package app.layout.binding;

import util.ViewFinder;

import android.graphics.Color;
import android.graphics.Paint;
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
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.zb;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzddv;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdnw;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzfgg;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzhex;

import org.xclcharts.renderer.XEnum;

public class AnimatedTitleBinding implements zzdnv {
  // Tells which constructor filled the shared fields below.
  public final int viewType;

  /**
   * Holds a RelativeLayout for viewType 0, 1 and 2, an AppCompatButton for 3, a kb for 4 and an
   * empty string for 5; getRootView and zzh each cast it, so the cast only succeeds when the
   * content matches.
   */
  public final Object rootView;

  public Object imageView;

  public Object largePaint;

  public Object smallPaint;

  public Object titleView;

  public Object containerLayout;

  /**
   * viewType 5: leaves both paint fields null so the first create call builds each Paint, and
   * stores the XEnum CENTER horizontal and MIDDLE vertical alignments in titleView and
   * containerLayout.
   */
  public AnimatedTitleBinding() {
    this.viewType = 5;
    this.rootView = "";
    this.imageView = "";
    this.largePaint = null;
    this.smallPaint = null;
    this.titleView = XEnum.HorizontalAlign.CENTER;
    this.containerLayout = XEnum.VerticalAlign.MIDDLE;
  }

  /**
   * Inflates the layout without attaching it to a parent, then looks up five children in a fixed
   * order; the first null stops the chain with id still holding that child's id, e.g. if the
   * ImageView is found but the LottieAnimationView is not, the error names resource 2131296770.
   */
  public static AnimatedTitleBinding inflate(LayoutInflater inflater) {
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
              // The inflated root must be a RelativeLayout or this cast throws ClassCastException.
              return new AnimatedTitleBinding((RelativeLayout) root, imageView, smallPaint, titleView, containerLayout, largePaint);
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; the resource name is appended to the prefix the helper
    // call returns.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(name));
  }

  public final RelativeLayout getRootView() {
    switch (this.viewType) {
      case 0:
      return (RelativeLayout) this.rootView;
      default:
      return (RelativeLayout) this.rootView;
    }
  }

  /**
   * viewType 0, the constructor inflate uses; the LottieAnimationView goes into smallPaint and the
   * last ImageView into largePaint.
   */
  public AnimatedTitleBinding(RelativeLayout rootView, ImageView imageView,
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

  public AnimatedTitleBinding(RelativeLayout rootView, TextView titleView, ImageView imageView,
      TextView smallPaint, TextView containerLayout, ImageView largePaint) {
    this.viewType = 2;
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.smallPaint = smallPaint;
    this.containerLayout = containerLayout;
    this.largePaint = largePaint;
  }

  public AnimatedTitleBinding(RelativeLayout rootView, CardView imageView, TextView titleView,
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
   * viewType 3: the only form whose rootView is not a layout, since the ConstraintLayout goes into
   * containerLayout instead.
   */
  public AnimatedTitleBinding(ConstraintLayout containerLayout, AppCompatButton rootView,
      LinearLayout largePaint, ImageView imageView, RecyclerView smallPaint, Toolbar titleView) {
    this.viewType = 3;
    this.containerLayout = containerLayout;
    this.rootView = rootView;
    this.largePaint = largePaint;
    this.imageView = imageView;
    this.smallPaint = smallPaint;
    this.titleView = titleView;
  }

  /**
   * viewType 4, builder entry point; every field except rootView stays null until the setters fill
   * it.
   */
  public AnimatedTitleBinding(kb rootView) {
    this.viewType = 4;
    this.rootView = rootView;
  }

  /**
   * Creates the Paint on the first call when the field is null (size 32, black, anti-aliased),
   * stores it, and returns that same object on later calls.
   */
  public final Paint createLargePaint() {
    if ((Paint) this.largePaint == null) {
      this.largePaint = new Paint();
      ((Paint)this.largePaint).setTextSize(32F);
      ((Paint)this.largePaint).setColor(Color.BLACK);
      ((Paint)this.largePaint).setAntiAlias(true);
    }
    return (Paint)this.largePaint;
  }

  /**
   * Same lazy scheme as createLargePaint, but with text size 22, so a caller gets two fixed sizes
   * of black anti-aliased text.
   */
  public final Paint createSmallPaint() {
    if ((Paint) this.smallPaint == null) {
      this.smallPaint = new Paint();
      ((Paint)this.smallPaint).setTextSize(22F);
      ((Paint)this.smallPaint).setColor(Color.BLACK);
      ((Paint)this.smallPaint).setAntiAlias(true);
    }
    return (Paint)this.smallPaint;
  }

  /**
   * Builder setters write into the view-named fields: zza into largePaint, zzb into imageView, zzc
   * into containerLayout, zzd into smallPaint and zze into titleView; each returns this so calls
   * chain.
   */
  @Override
  public final zzddv zza(zzffh placementInfo) {
    this.largePaint = placementInfo;
    return this;
  }

  @Override
  public final zzddv zzb(zzfgg requestInfo) {
    this.imageView = requestInfo;
    return this;
  }

  @Override
  public final zzdnv zzc(zzeqk adConfig) {
    this.containerLayout = adConfig;
    return this;
  }

  @Override
  public final zzdnv zzd(zzdka request) {
    this.smallPaint = request;
    return this;
  }

  @Override
  public final zzdnv zze(zzddz client) {
    this.titleView = client;
    return this;
  }

  /**
   * rootView must hold a kb, so only a viewType 4 instance casts cleanly; zzd, zze and zzc must
   * run first, while imageView and largePaint are passed unchecked and stay null if zzb or zza was
   * skipped.
   */
  @Override
  public final zzdnw zzh() {
    zzhex.zzc((zzdka)this.smallPaint, zzdka.class);
    zzhex.zzc((zzddz)this.titleView, zzddz.class);
    zzhex.zzc((zzeqk)this.containerLayout, zzeqk.class);
    return new zb((kb)this.rootView, new zzdbw(), new zzfkk(), new zzddh(), new zzdzu(), (zzdka)this.smallPaint, (zzddz)this.titleView, (zzeqk)this.containerLayout, (zzfgg)this.imageView, (zzffh)this.largePaint);
  }
}
