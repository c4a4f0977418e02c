/*
 * Holds up to five untyped references whose meaning depends on which constructor built the object,
 * and mode records that choice. Callers cast the fields back to concrete types. getLayout reads
 * host as a ConstraintLayout, while zza, overriding zzf, reads the five objects stored by the
 * fifth constructor and passes the given view through them.
 */
package ads2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.admobad.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.internal.zzf
import com.google.android.gms.internal.ads.zzcig
import com.google.android.gms.internal.ads.zzeqi
import com.google.android.gms.internal.ads.zzeqn
import com.google.android.gms.internal.ads.zzfil
import com.google.android.gms.internal.ads.zzfix

// Serves several uses (inflated layout, view holders, ad click forwarder); mode tells which one.
class NativeAdHolder : zzf {
    /**
     * Mode 0: host is the context and inner is a freshly inflated, detached layout. anchor, ref
     * and owner stay null.
     */
    constructor(context: Context) {
        this.mode = 0
        this.host = context
        this.inner = LayoutInflater.from(context).inflate(R.layout.exit_app_native_adview, null) as View
    }

    constructor(
        group: ViewGroup,
        adView: View,
        iconView: View,
        adBtn: TextView,
        view: View,
        i: Int,
    ) {
        this.mode = i
        this.host = group
        this.anchor = adView
        this.inner = iconView
        this.ref = adBtn
        this.owner = view
    }

    /**
     * Unlike the constructor above, this one stores the third argument in ref and the fourth in
     * inner.
     */
    constructor(
        layout: ConstraintLayout,
        layout2: LottieAnimationView,
        view: View,
        view2: View,
        txtHeader: TextView,
        i: Int,
    ) {
        this.mode = i
        this.host = layout
        this.anchor = layout2
        this.ref = view
        this.inner = view2
        this.owner = txtHeader
    }

    /**
     * Mode 6 is the only layout whose field types match the casts in zza. On a holder built any
     * other way, zza throws ClassCastException.
     */
    constructor(
        zzeqiVar: zzeqi,
        nativeAd: zzcig,
        zzfixVar: zzfix,
        zzfilVar: zzfil,
        zzeqnVar: zzeqn,
    ) {
        this.mode = 6
        this.owner = zzeqiVar
        this.host = nativeAd
        this.anchor = zzfixVar
        this.inner = zzfilVar
        this.ref = zzeqnVar
    }

    /**
     * Every branch casts host the same way, so this throws ClassCastException unless host is a
     * ConstraintLayout, as the third constructor stores it.
     */
    fun getLayout(): ConstraintLayout = when (this.mode) {
        1 -> this.host as ConstraintLayout
        2 -> this.host as ConstraintLayout
        else -> this.host as ConstraintLayout
    }

    /**
     * Forwards anchor, inner, the given view and ref to owner's new__4.zza, then hands the result
     * to host's zzd.
     */
    override fun zza(view: View) {
        (this.host as zzcig)
            .zzd(
                (this.owner as zzeqi).new__4.zza(
                    this.anchor as zzfix,
                    this.inner as zzfil,
                    view,
                    this.ref as zzeqn,
                )
            )
    }

    override fun zzb() {}

    override fun zzc() {}

    /**
     * Fixed at construction: 0 and 6 are set by their constructors, and the other two constructors
     * take it from the caller.
     */
    val mode: Int
    var anchor: Any? = null
    val inner: Any
    var ref: Any? = null
    val host: Any
    var owner: Any? = null
}
