/*
 * Keeps seven references in untyped Object fields and implements zzat. One constructor only stores
 * seven views. The other builds a chain of objects from a parent zzaj and a form source, where
 * each later field is built from earlier ones. zza returns a value obtained through formState, so
 * its cast only holds on instances from the second constructor.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.consent.ConsentSettings;
import app.consent.ConsentStore;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzal;
import com.google.android.gms.internal.consent_sdk.zzam;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzh;

public final class ConsentFormComponent implements zzat {
  public final Object self;

  public final Object module;

  public final Object provider;

  public final Object formFactory;

  public final Object formState;

  public final Object formHolder;

  public final Object formView;

  /**
   * Stores the views without any type checks, and the field names do not follow the view kinds;
   * for example, the Toolbar lands in formFactory and the three ImageViews in formState,
   * formHolder and formView.
   */
  public ConsentFormComponent(
      LinearLayout linearLayout,
      TextView textView,
      RelativeLayout relativeLayout,
      Toolbar toolBar,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3) {
    this.module = linearLayout;
    this.self = textView;
    this.provider = relativeLayout;
    this.formFactory = toolBar;
    this.formState = imageView;
    this.formHolder = imageView2;
    this.formView = imageView3;
  }

  public ConsentFormComponent(zzaj parent, zzbc formSource) {
    this.self = this;
    this.module = parent;
    zzch handle = parent.for__4;
    this.provider = zzcg.zza(new zzbj(handle));
    this.formFactory = zzci.zza(formSource);
    // formState is created here and passed to formHolder below. It is handed to zzcf.zza only at
    // the end, together with a zzaz that needs formView, so formHolder can take formState before
    // formView exists.
    this.formState = new zzcf();
    zzch formHandle = parent.for__4;
    zzap settings =
        ConsentSettings.INSTANCE;
    zzar store =
        ConsentStore.INSTANCE;
    zzcl<zzh> extraProvider = parent.else__4;
    zzal loader = parent.goto__3;
    zzcl<zzam> sharedProvider = parent.new__4;
    // formHolder is built from provider and formState, so both must be assigned before this line.
    this.formHolder =
        new zzbn(
            formHandle, (zzcl) this.provider, settings, store, extraProvider, loader, (zzcl) this.formState,
            sharedProvider);
    // formView is built from provider and formHolder, and it is in turn an input to the zzaz
    // below.
    this.formView = new zzbh((zzcl) this.provider, settings, (zzcl) this.formHolder);
    // This step must come last because the zzaz takes formFactory and formView, and formView was
    // built from formHolder, which already holds formState.
    zzcf.zza(
        (zzcl) this.formState,
        zzcg.zza(
            new zzaz(
                parent.for__4,
                parent.try__4,
                (zzcl) this.provider,
                parent.new__4,
                (zzcl) this.formFactory,
                (zzcl) this.formView)));
  }

  /**
   * The cast of formState to zzcl holds only for objects from the second constructor; under the
   * view-storing constructor formState holds an ImageView.
   */
  @Override
  public final zzay zza() {
    return (zzay) ((zzcl) this.formState).zzb();
  }
}
