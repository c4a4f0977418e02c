/*
 * Handles a tap on a category card, skipping empty categories and alternating, through the
 * adapter's selectable flag, between opening the detail screen directly and showing a loading
 * dialog with an interstitial ad that opens it afterward.
 */
package app.adapter

import android.view.View
import app.ads.AdDialogCallback
import app.ads.InterstitialAdLoader
import app.barcode.ConfigStrings
import app.dialog.LoadingDialog
import app.media.JunkCategory
import com.blankj.utilcode.util.ActivityUtils
import ads.InterstitialLoader

class ScanStartClickListener(
    private val item: JunkCategory,
    private val callback: WhatsAppCleanAdapter.ItemViewHolder,
    private val holder: WhatsAppCleanAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A category whose totalSize is zero ignores the tap and leaves the flag unchanged.
        if(item.totalSize == 0L) return
        // The assigned value is whichever branch runs: true opens the detail and sets false; false
        // goes through the ad and sets true.
        holder.selectable = if (holder.selectable) {
            // 跳转到对应类型详情
            callback.openDetail(item.kind)
            false
        } else {
            if (ActivityUtils.isActivityAlive(holder.activity)) {
                val adLoader = InterstitialAdLoader(holder.activity)
                val adPlacement = ConfigStrings.adPlacement
                // Runs after the ad flow and opens the detail only if the activity is still alive
                // then.
                val finalCallback = DeferredProgressCallback(item, callback, holder)
                synchronized(adLoader) {
                    val dialog = LoadingDialog(adLoader.activity)
                    adLoader.dialog = dialog
                    dialog.show()
                    // The dialog is shown and stored on the loader before loading starts, so
                    // AdDialogCallback can reach it through the loader.
                    adLoader.interstitialAd = InterstitialLoader(adLoader.activity, adPlacement, AdDialogCallback(adLoader, finalCallback)).loadAd()
                }
            }

            // The flag turns true even when the activity was not alive and no ad was shown.
            true
        }
    }
}
