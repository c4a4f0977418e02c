/*
 * Handles a tap on an app row in one of two ways, chosen by the adapter's group name. For two
 * names it opens AppPerDetailActivity with the app's permission entries. For any other name it
 * logs an event, opens the system app-details settings for the package, and then shows a toast.
 */
package app.permission.index

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.permgr.AppPerDetailActivity
import app.norroria.cleaner.ui.permgr.PerAppFragment
import com.blankj.utilcode.util.AppUtils
import app.views.ActivityTransitions

class AppRowClickListener(
    private val callback: PerAppFragment.AppsAdapter,
    private val group: PerAppGroup,
    private val isAltMessage: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        var s0 = ""
        val callerId = callback.groupName
        // isGrantable is true only when groupName equals one of the two strings returned by
        // new__4, and every other name takes the settings branch.
        val isGrantable = when (callerId) {
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            else -> false
        }

        val context = callback.context
        val packageName = group.packageName
        val permInfos = group.permInfos
        if (isGrantable) {
            val intent = Intent(context, AppPerDetailActivity::class.java)
            val bundle = Bundle()
            // The map's values are copied into an ArrayList because putParcelableArrayList takes
            // an ArrayList, and since permInfos is a HashMap their order is unspecified.
            val perInfos = ArrayList(permInfos.values)
            bundle.putParcelableArrayList(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), perInfos)
            bundle.putString(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), packageName)
            intent.putExtra(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), bundle)
            context.startActivity(intent)
            // The forward transition needs an Activity, so it is skipped when the adapter's
            // context is some other kind of Context.
            if (context is Activity) {
                ActivityTransitions.forward(context)
            }
        } else {
            var result = 0
            // An exception here also skips updateLastOpenTime, not just the toast.
            try {
                app.analytics.EventLogger.recordFinal(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), "")
                AppUtils.launchAppDetailsSettings(packageName)
            } catch (e: Throwable) {
                // The toast is only shown once the settings screen was opened
                return
            }
            try {
                result = if (isAltMessage) {
                    R.string.per_uninstall_toast
                } else {
                    R.string.per_install_toast
                }
                // s0 stays empty when no entry is keyed by groupName or its description is null,
                // so the toast is then formatted with an empty string.
                permInfos[callerId]?.let { item ->
                    s0 = item.description ?: ""
                }
                // The chosen string resource is formatted with s0 as its only argument, and any
                // failure from here on is caught and ignored.
                Toast.makeText(context, context.getString(result, s0), Toast.LENGTH_SHORT).show()

                util.NotificationChannels.updateLastOpenTime()
            } catch (t: Throwable) {
            }
        }
    }
}
