/*
 * Google Mobile Ads listener for a native ad. When a load fails, it clears the holder's loading
 * and loaded flags under the holder's lock, then forwards the error message to the optional
 * AdListener2.
 */
package nativead

import app.ads.NativeAdHolder
import app.ads.listener.AdListener2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Ends the exit dialog's native ad load when it fails. */
class AdEventListener(
    private val holder: NativeAdHolder,
    private val listener: AdListener2?,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Both flags change under the holder's lock, so code synchronized on holder never sees one
        // cleared without the other.
        synchronized(holder) {
            holder.loading = false
            holder.loaded = false
        }
        listener?.onAdFailedToLoad(loadAdError.message)
    }
}
