/*
 * Robolectric tests for the notification cleaner: the route from AppListHelper.openNoticeCleaner
 * to either the guide or the cleaner, the listener service that removes notices, and the cleaner
 * list that opens a kept notice. The monitored packages are fed in through FeatureSwitchListener
 * before the service is created. Each notice is added to the shadow's active list and then passed
 * to onNotificationPosted, so the test can check which notices the service removed. Work the
 * service hands to the single thread pool is waited on before the cleaner screen reads its list.
 */
package app.norroria.cleaner

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Process
import android.os.UserHandle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import app.analytics.AppListHelper
import app.dialog.ConfirmDialog
import app.media.FeatureSwitchListener
import app.norroria.cleaner.service.NoticeListenerService
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import com.blankj.utilcode.util.ThreadUtils
import dao.ItemData
import dao.NoticeEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Every test uses the shared app context and reads started activities through nextStarted().
 */
class NoticeCleanerTest : AppTest() {

    /**
     * Builds a posted notice for pkg with the given id, text, extra flags and content intent, on
     * the "chat" channel and under the test process's uid.
     */
    private fun notice(pkg: String, id: Int, text: String = "You have a new message", flags: Int = 0,
                       open: PendingIntent? = null): StatusBarNotification {
        val n = Notification.Builder(app, "chat").setContentTitle("Anna").setContentText(text).setContentIntent(open).build()
        // The extra flags, such as ongoing or no-clear, are ORed onto whatever flags the builder
        // set.
        n.flags = n.flags or flags
        // The user handle is for uid 0 and the post time is 0. The package and id are what the
        // service and the assertions look at.
        return StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, UserHandle.getUserHandleForUid(0), null, 0L)
    }

    @Test
    fun withoutListenerAccessTheGuideAsksForItAndWithItTheCleanerOpens() {
        // No listener is enabled in the secure settings, so the call starts the guide activity.
        AppListHelper.openNoticeCleaner(app)
        val guideIntent = nextStarted()!!
        assertEquals(NotificationsListenerGuideActivity::class.java.name, guideIntent.component!!.className)
        val guide = Robolectric.buildActivity(NotificationsListenerGuideActivity::class.java, guideIntent).setup().get()
        // Clicking this view in the guide must bring up a ConfirmDialog whose texts ask to enable
        // the listener and open its settings.
        guide.findViewById<android.view.View>(2131296526).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(shownTexts(dialog.window!!.decorView).containsAll(listOf(
            app.getString(R.string.enable_notification_listener_title), app.getString(R.string.open_notification_settings))))

        // Android records granted listeners in this secure setting as flattened component names
        // (package/class). Writing the service's own name grants it access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/${NoticeListenerService::class.java.name}")
        // With access recorded, the same call opens the cleaner itself.
        AppListHelper.openNoticeCleaner(app)
        assertEquals(NoticeCleanerActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun listenerTakesOffOnlyClearableTextNoticesOfMonitoredApps() {
        // The monitored apps as the notice database delivers them.
        FeatureSwitchListener(0).onChanged(
            listOf("com.chat", "com.android.chat", "app.norroria.cleaner").map { NoticeEntry(it) })
        // The service is created after the monitored list is set, so it starts with that list.
        val service = Robolectric.buildService(NoticeListenerService::class.java).create().get()
        val bar = shadowOf(service)
        // Only id 1 is a clearable notice with text from a monitored app. Ids 2 and 3 are ongoing
        // or no-clear, 4 has empty text, 5 and 6 are listed packages the service keeps anyway, and
        // 7 is not monitored.
        val posted = listOf(
            notice("com.chat", 1),
            notice("com.chat", 2, flags = Notification.FLAG_ONGOING_EVENT),
            notice("com.chat", 3, flags = Notification.FLAG_NO_CLEAR),
            notice("com.chat", 4, text = ""),
            notice("com.android.chat", 5),
            notice("app.norroria.cleaner", 6),
            notice("com.unmonitored", 7),
        )
        // Each notice is added to the shadow's active list before it is posted, so a removal by
        // the service shows in activeNotifications.
        posted.forEach { bar.addActiveNotification(it); service.onNotificationPosted(it) }

        // Everything except id 1 is still active.
        assertEquals(listOf(2, 3, 4, 5, 6, 7), service.activeNotifications.map { it.id }.sorted())
    }

    @Test
    fun aKeptNoticeOpensItsOwnAppsIntentWhenAnotherAppUsedTheSameId() {
        FeatureSwitchListener(0).onChanged(listOf("com.chat", "com.mail").map { NoticeEntry(it) })
        val service = Robolectric.buildService(NoticeListenerService::class.java).create().get()
        // Both apps post id 1, each with its own PendingIntent: request code i and action
        // "open.<package>".
        listOf("com.chat", "com.mail").forEachIndexed { i, pkg ->
            val open = PendingIntent.getActivity(app, i, Intent("open.$pkg"), PendingIntent.FLAG_IMMUTABLE)
            notice(pkg, 1, open = open).let { shadowOf(service).addActiveNotification(it); service.onNotificationPosted(it) }
        }
        // The single pool runs tasks in order, so blocking on an empty task waits for everything
        // the service queued earlier.
        ThreadUtils.getSinglePool().submit {}.get()
        val cleaner = Robolectric.buildActivity(NoticeCleanerActivity::class.java).setup().get()
        // Clears the starts made during setup, so that the next start read is the one caused by
        // the row click.
        shadowOf(app).clearNextStartedActivities()

        // The first app's row, as the notice database delivers it.
        cleaner.adapter.onItemClick(ItemData(1, "com.chat", "", "Anna", "You have a new message", 0L, ""), 0)
        // The row for com.chat must open com.chat's intent and not com.mail's, even though both
        // apps used id 1.
        assertEquals("open.com.chat", nextStarted()!!.action)
    }
}
