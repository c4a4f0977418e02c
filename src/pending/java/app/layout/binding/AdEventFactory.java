/*
 * Shares one class among view holders and an ad event source, with kind and five untyped fields
 * whose meaning changes per constructor. The kind 4 constructor stores a Long, a load context of
 * type xb, a kb value and a String. zza and zzb read these to build zzeas and zzeaw results
 * through zzeat.zza and zzeax.zza. The other constructors store views, and getContainer reads
 * first as a ConstraintLayout.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzeam;
import com.google.android.gms.internal.ads.zzeas;
import com.google.android.gms.internal.ads.zzeat;
import com.google.android.gms.internal.ads.zzeaw;
import com.google.android.gms.internal.ads.zzeax;

public final class AdEventFactory implements zzeai {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public final Object fifth;

    @Override
    public final zzeas zza() {
        // first is unboxed from Long, so this works only on a kind 4 instance. On an instance
        // holding views, the cast throws ClassCastException.
        long j = (Long) this.first;
        xb loadContext = (xb) this.fourth;

        // The arguments are the id, loadContext.do__5, the result of zzeam.zzc on
        // loadContext.if__4, the kb value and the String, in that order.
        return zzeat.zza(
                j,
                loadContext.do__5,
                zzeam.zzc(loadContext.if__4),
                (kb) this.third,
                (String) this.second);
    }

    @Override
    public final zzeaw zzb() {
        // This follows the same casts and argument order as zza but builds a zzeaw through
        // zzeax.zza, so both results share one id and context.
        long j = (Long) this.first;
        xb loadContext = (xb) this.fourth;

        return zzeax.zza(
                j,
                loadContext.do__5,
                zzeam.zzc(loadContext.if__4),
                (kb) this.third,
                (String) this.second);
    }

    /**
     * Both branches cast first to ConstraintLayout. A kind 4 instance holds a Long there, so the
     * call throws ClassCastException for it.
     */
    public final ConstraintLayout getContainer() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    /**
     * The caller supplies kind, and the five views are stored in argument order.
     */
    public AdEventFactory(ViewGroup viewGroup, View view, View view1, TextView textView, View view2, int kind) {
        this.kind = kind;

        this.first = viewGroup;
        this.second = view;
        this.third = view1;
        this.fourth = textView;
        this.fifth = view2;
    }

    /**
     * Kind 2. The check box is stored in fourth and iconStart in third, the reverse of their
     * argument order.
     */
    public AdEventFactory(ConstraintLayout container, ConstraintLayout labelPrefixContainer,
                          AppCompatCheckBox checkBox, TextView iconStart, TextView iconEnd) {
        this.kind = 2;

        this.first = container;
        this.second = labelPrefixContainer;
        this.fourth = checkBox;
        this.third = iconStart;
        this.fifth = iconEnd;
    }

    /**
     * Kind 4. fifth refers to this object itself. The Long value becomes the id that zza and zzb
     * unbox.
     */
    public AdEventFactory(kb kbVar, xb xbVar, Long value, String str) {
        this.kind = 4;
        this.fifth = this;
        this.third = kbVar;
        this.fourth = xbVar;
        this.first = value;
        this.second = str;
    }
}
