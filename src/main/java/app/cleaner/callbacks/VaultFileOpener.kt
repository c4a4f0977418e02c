/*
 * Opens the detail screen for a tapped vault file by passing the bean as an intent extra, then
 * applies a forward transition on the list activity.
 */
package app.cleaner.callbacks

import android.content.Intent
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.VaultFileDetailActivity
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.views.ActivityTransitions

// Opens the detail screen for the given vault file.
class VaultFileOpener(val activity: VaultFilesActivity) : Function1<VaultFileBean, Unit> {
    override fun invoke(bean: VaultFileBean) {
        val intent = Intent(activity, VaultFileDetailActivity::class.java)
        // This overload of `putExtra` requires the bean to be `Serializable` or `Parcelable`.
        intent.putExtra(for__2.new__4(
            byteArrayOf(), byteArrayOf()
        )
        , bean)
        ActivityUtils.startActivity(intent)
        // The transition runs after the start request, on the calling activity.
        ActivityTransitions.forward(activity)
    }
}
