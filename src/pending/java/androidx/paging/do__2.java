/*
 * Holds three untyped slots whose meaning depends on which constructor filled them. As a zzcik
 * callback it installs a new JS engine on a zzbuf under that bridge's lock. As a zzfie builder it
 * gathers a Context and a name, then builds an ac around the stored kb. The ViewGroup constructor
 * only fills the slots. Each role casts the slots back to its own types, so calling one role's
 * methods on an object built for another fails at a cast or on a null slot.
 */
package androidx.paging;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.zzbks;
import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbuf;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzfie;
import com.google.android.gms.internal.ads.zzfif;
import com.google.android.gms.internal.ads.zzfol;
import com.google.android.gms.internal.ads.zzfoy;
import com.google.android.gms.internal.ads.zzhex;

public final class do__2 implements zzcik, zzfie {

    public final Object new__4;

    public Object try__4;

    public Object case__4;

    /**
     * In the builder role the kb is stored first, and zzb and zza fill in the Context and the name
     * later.
     */
    public do__2(final kb jsEngine) {
        this.new__4 = jsEngine;
    }

    public do__2(final ViewGroup navHost, final Object tag,
            final Object extra) {
        this.new__4 = navHost;
        this.try__4 = tag;
        this.case__4 = extra;
    }

    /**
     * In the callback role the slot order differs from the ViewGroup constructor, with the bridge
     * in case__4 and the holder in try__4.
     */
    public do__2(final zzbuf bridge, final zzbue jsEngine, final zzfol holder) {
        this.case__4 = bridge;
        this.new__4 = jsEngine;
        this.try__4 = holder;
    }

    @Override
    public final void zza(final Object value) {
        final zzbta engine = (zzbta) value;
        // All engine bookkeeping runs under the zzbuf's lock object, so installs from different
        // threads do not interleave.
        synchronized (((zzbuf) this.case__4).do__5) {
            ((zzbuf) this.case__4).this__3 = 0;
            // A different engine that was already installed is marked destroyable through zzb
            // before it is replaced, while re-delivering the same engine leaves it untouched.
            if (((zzbuf) this.case__4).goto__3 != null
                    && this.new__4 != ((zzbuf) this.case__4).goto__3) {
                zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                ((zzbuf) this.case__4).goto__3.zzb();
            }
            ((zzbuf) this.case__4).goto__3 = (zzbue) this.new__4;
            // Tracker reporting runs only when this flag reads true, and only when the bridge has
            // a tracker.
            if ((boolean) zzbks.zzd.zze()) {
                final zzfoy tracker = ((zzbuf) this.case__4).try__4;
                if (tracker != null) {
                    final zzfol holder = (zzfol) this.try__4;
                    holder.zzf(true);
                    tracker.zzb(holder.zzl());
                }
            }
        }
    }

    @Override
    public final zzfif zzc() {
        // zzb and zza must run before this call; otherwise the Context and the name passed to ac
        // are null.
        zzhex.zzc((Context) this.try__4, Context.class);
        return new ac((kb) this.new__4, (Context) this.try__4, (String) this.case__4);
    }

    @Override
    public final zzfie zza(final String name) {
        this.case__4 = name;
        // Returning this lets the setters be chained before zzc.
        return this;
    }

    @Override
    public final zzfie zzb(final Context context) {
        // throws on a null context
        context.getClass();
        this.try__4 = context;
        return this;
    }
}
