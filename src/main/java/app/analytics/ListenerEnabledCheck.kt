/*
 * Reports whether this app's own package is among the packages currently enabled as notification
 * listeners, exposed as a zero-argument Boolean function built on the guide activity's context.
 */
package app.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import kotlin.jvm.internal.Lambda

/**
 * Checks whether this app is among the enabled notification listener packages.
 */
class ListenerEnabledCheck(activity: NotificationsListenerGuideActivity) : Lambda<Boolean>(0), Function0<Boolean> {
    @JvmField
    val context: Context = activity

    override fun invoke(): Boolean {
        // The result is a set of package names, so only the package name is compared, not a
        // component.
        val enabledComponents = NotificationManagerCompat.getEnabledListenerPackages(context)
        return enabledComponents.contains(context.packageName)
    }

}
