/*
 * One click listener serves four kinds of view, picked by the kind code. For each kind, target and
 * payload are cast to that kind's expected types. Kinds 0 and 1 forward the clicked item to an
 * adapter's callback. Kind 2 hides a prompt view, logs the click and asks to pin a storage widget.
 * Any other kind toggles a scan-result checkbox and reports the new state.
 */
package app.cleaner.scan

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.view.View
import app.analytics.EventLogger
import app.home.ui.MainWidgetDirectionsAction
import app.model.LinkPreview
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.appcleaner.AppCleanerActivity
import app.norroria.cleaner.ui.appwidget.StorageWidgetProviders
import app.norroria.cleaner.ui.dialog.FailToAddWidgetDialog
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.widget.ScanResultView
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import widget.AppWidgetHelper

/**
 * target and payload have no checked types, so a mismatch with kind shows up only as a
 * ClassCastException on click.
 */
class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as AppCleanerActivity.CleanerAdapter
                val decision = payload as LinkPreview
                adapter.callback.invoke(decision)
            }
            1 -> {
                val adapter = target as VaultFilesActivity.VaultAdapter
                val message = payload as VaultFileBean
                // onItemClick may be null, in which case a vault click does nothing.
                adapter.onItemClick?.invoke(message)
            }
            2 -> {
                val fragment = payload as MainActivity
                val cipherText = target as View
                // The prompt is hidden before either branch below, so it stays hidden even if no
                // dialog is shown.
                cipherText.visibility = View.GONE
                EventLogger.logFor(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
                // The pin request is made only on API 26 (O) and above, and the method returns
                // right after making it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val variantMap = fragment.applicationContext
                    val cookieJar = ComponentName(variantMap, StorageWidgetProviders::class.java)
                    val callback = AppWidgetManager.getInstance(fragment)
                    AppWidgetHelper.requestPinWidget(callback, cookieJar)
                    return@onClick
                }
                // Below API 26 the fallback dialog is shown only while the activity is alive;
                // otherwise the click ends with just the view hidden and the event logged.
                if (ActivityUtils.isActivityAlive(fragment)) {
                    val title = MainWidgetDirectionsAction(fragment)
                    val iFragment = FailToAddWidgetDialog(title)
                    val versionCode = fragment.getSupportFragmentManager()
                    val arguments = for__2.new__4(byteArrayOf(), byteArrayOf())
                    iFragment.show(versionCode, arguments)
                    return@onClick
                }
            }
            else -> {
                val view = target as ScanResultView
                val supplier = payload as (Boolean) -> Unit
                val blob = view.binding
                if (blob == null) {
                    throw UninitializedPropertyAccessException(for__2.new__4(byteArrayOf(), byteArrayOf()))
                }
                // The new state is the inverse of the current one: a checked box becomes
                // unchecked, and the callback then receives false.
                val boolean = !blob.enableCheckBox.isChecked
                val oldField = view.binding
                if (oldField == null) {
                    throw UninitializedPropertyAccessException(for__2.new__4(byteArrayOf(), byteArrayOf()))
                }
                oldField.enableCheckBox.isChecked = boolean
                supplier.invoke(boolean)
            }
        }
    }
}
