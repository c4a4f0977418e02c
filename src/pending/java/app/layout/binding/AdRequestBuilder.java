/*
 * Implements zzcxx as a chainable builder. Setter methods store one value each in mutable fields
 * and return this, and zzh assembles an nb from the kb given at construction, four newly created
 * helper objects and the four stored values. zzc and zzd must run before zzh, because zzh casts
 * adSize and adTarget and passes them with their classes to zzhex.zzc before building.
 */
package app.layout.binding;

import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.zzcxx;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzddv;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzfgg;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzhex;

public final class AdRequestBuilder implements zzcxx {
  public final Object adConfig;

  public Object requestInfo;

  public Object placementInfo;

  public Object adSize;

  public Object adTarget;

  public AdRequestBuilder(Object adConfig, Object requestInfo, Object placementInfo,
      Object adSize, Object adTarget) {
    this.adConfig = adConfig;
    this.requestInfo = requestInfo;
    this.placementInfo = placementInfo;
    this.adSize = adSize;
    this.adTarget = adTarget;
  }

  /**
   * Builder entry point; the four mutable fields stay null until their setters run.
   */
  public AdRequestBuilder(kb rootView) {
    this.adConfig = rootView;
  }

  @Override
  public final zzddv zza(zzffh placementInfo) {
    this.placementInfo = placementInfo;
    return this;
  }

  @Override
  public final zzddv zzb(zzfgg requestInfo) {
    this.requestInfo = requestInfo;
    return this;
  }

  @Override
  public final zzcxx zzc(zzdka adSize) {
    this.adSize = adSize;
    return this;
  }

  @Override
  public final zzcxx zzd(zzddz adTarget) {
    this.adTarget = adTarget;
    return this;
  }

  /**
   * Each cast throws ClassCastException unless its field holds the matching type; requestInfo and
   * placementInfo go to nb without passing through zzhex.zzc, so they are still null if zzb or zza
   * was never called.
   */
  @Override
  public final Object zzh() {
    zzhex.zzc((zzdka)this.adSize, zzdka.class);
    zzhex.zzc((zzddz)this.adTarget, zzddz.class);
    return new nb((kb)this.adConfig, new zzdbw(), new zzfkk(), new zzddh(), new zzdzu(), (zzdka)this.adSize, (zzddz)this.adTarget, (zzfgg)this.requestInfo, (zzffh)this.placementInfo);
  }
}
