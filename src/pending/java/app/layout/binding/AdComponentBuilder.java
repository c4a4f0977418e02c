/*
 * Collects modules through the zzczh builder interface and constructs a component from them in
 * zzh. Each setter stores its argument in a field and returns this. Calls can therefore be chained
 * in any order, and a repeated call replaces the earlier value. zzh checks six modules with
 * zzhex.zzc, then passes them, the two unchecked ones and four newly created objects to the
 * component's constructor. Only the constructor taking kb supplies a root that zzh's cast accepts.
 * The view constructor fills the same untyped fields with views.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.zzcyi;
import com.google.android.gms.internal.ads.zzczh;
import com.google.android.gms.internal.ads.zzczi;
import com.google.android.gms.internal.ads.zzdaf;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzddv;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdon;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzfgg;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzhex;

public final class AdComponentBuilder implements zzczh {
    public Object adSpec;
    public Object eventSpec;
    public Object formatSpec;
    public Object loaderSpec;
    public Object requestSpec;
    public Object sinkSpec;
    public Object timingSpec;
    public Object userSpec;

    public final Object rootComponent;

    public AdComponentBuilder(RelativeLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstRow, LinearLayout secondRow, RelativeLayout innerLayout, TextView firstText, TextView secondText) {
        this.rootComponent = rootLayout;
        this.requestSpec = firstImage;
        this.timingSpec = secondImage;
        this.adSpec = thirdImage;
        this.sinkSpec = firstRow;
        this.loaderSpec = secondRow;
        this.formatSpec = innerLayout;
        this.eventSpec = firstText;
        this.userSpec = secondText;
    }

    /**
     * Leaves all eight module fields null, so the six modules that zzh checks must be set through
     * their setters before zzh runs.
     */
    public AdComponentBuilder(kb component) {
        this.rootComponent = component;
    }

    @Override
    public final zzddv zza(zzffh requestSpec) {
        this.requestSpec = requestSpec;
        return this;
    }

    @Override
    public final zzddv zzb(zzfgg formatSpec) {
        this.formatSpec = formatSpec;
        return this;
    }

    @Override
    public final zzczh zzc(zzcyi eventSpec) {
        this.eventSpec = eventSpec;
        return this;
    }

    @Override
    public final zzczh zzd(zzdon userSpec) {
        this.userSpec = userSpec;
        return this;
    }

    @Override
    public final zzczh zze(zzeqk sinkSpec) {
        this.sinkSpec = sinkSpec;
        return this;
    }

    @Override
    public final zzczh zzf(zzdka timingSpec) {
        this.timingSpec = timingSpec;
        return this;
    }

    @Override
    public final zzczh zzg(zzdaf loaderSpec) {
        this.loaderSpec = loaderSpec;
        return this;
    }

    @Override
    public final zzczh zzi(zzddz adSpec) {
        this.adSpec = adSpec;
        return this;
    }

    @Override
    public final zzczi zzh() {
        // Required modules must be set before the component is built.
        zzhex.zzc((zzdka) this.timingSpec, zzdka.class);
        zzhex.zzc((zzddz) this.adSpec, zzddz.class);
        zzhex.zzc((zzeqk) this.sinkSpec, zzeqk.class);
        zzhex.zzc((zzdaf) this.loaderSpec, zzdaf.class);
        zzhex.zzc((zzcyi) this.eventSpec, zzcyi.class);
        zzhex.zzc((zzdon) this.userSpec, zzdon.class);
        // formatSpec and requestSpec are not among the checked modules, so they reach the
        // constructor as null if never set. The zzdbw, zzfkk, zzddh and zzdzu arguments are
        // created anew on every call, so each zzh call builds a separate component with its own
        // instances.
        return new sb((kb) this.rootComponent, (zzcyi) this.eventSpec, (zzdon) this.userSpec, new zzdbw(), new zzfkk(), new zzddh(), new zzdzu(), (zzdka) this.timingSpec, (zzddz) this.adSpec, (zzeqk) this.sinkSpec, (zzdaf) this.loaderSpec, (zzfgg) this.formatSpec, (zzffh) this.requestSpec);
    }
}
