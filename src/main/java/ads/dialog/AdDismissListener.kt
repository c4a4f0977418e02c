/*
 * On dismissal, marks the host dialog's ad holder as not showing, then destroys the held native ad
 * and clears its reference; a missing holder or content ends early.
 */
package ads.dialog

import android.content.DialogInterface
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Releases the dialog's native ad once the dialog is dismissed.
 */
class AdDismissListener(@JvmField val host: NativeAdDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        val adHolder = host.adHolder ?: return
        adHolder.isShowing = false
        val nativeHolder = adHolder.content ?: return
        (nativeHolder.ref as NativeAd?)?.destroy()
        nativeHolder.ref = null
    }
}
