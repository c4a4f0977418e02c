/*
 * Robolectric tests for the reminders. MainService keeps an ongoing foreground bar, and
 * NoticeManager posts reminders and keeps a static map of those posted, keyed by notification id.
 * The map allows at most two entries: posting another one evicts the oldest non-promo entry, or a
 * promo that has been shown for more than 30 minutes. Because the map is static, @Before empties
 * it before each test.
 */
package app.norroria.cleaner

import android.app.Notification
import android.app.NotificationManager
import app.analytics.FileQuery
import app.analytics.NoticeManager
import app.norroria.cleaner.receiver.BatteryReceiver
import app.norroria.cleaner.receiver.ScreenReceiver
import app.norroria.cleaner.receiver.TimeReceiver
import app.norroria.cleaner.service.MainService
import app.norroria.cleaner.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Notification state is read through the shadow NotificationManager, and reminder state through
 * NoticeManager.notices.
 */
class RemindersTest : AppTest() {

    /**
     * A getter, so every read asks the shadow again and sees the current posted notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun noNoticesYet() {
        // The keys are copied with toList before the removals, because removing from a map while
        // iterating its own key view would fail.
        NoticeManager.notices.keys.toList().forEach { NoticeManager.removeNotice(it) }
    }

    /**
     * Builds a reminder. pageSize carries the notification id, hidden marks a promo, and timestamp
     * is when it counts as shown. As used here, notice(10005) posts under id 10005.
     */
    private fun notice(id: Int, hidden: Boolean = false, shownAt: Long = System.currentTimeMillis()) =
        FileQuery(sortOrder = R.mipmap.ic_app_icon_new, subtitle = "Junk is piling up", label = "Clean", pageSize = id,
            hidden = hidden, timestamp = shownAt)

    /** The app's service keeps the ongoing tool bar (clean / boost / cool) in the notification area. */
    @Test
    fun mainServicePostsTheOngoingToolBar() {
        // The service is created and then started with flags 0 and start id 1, which makes it post
        // its foreground notification.
        val service = Robolectric.buildService(MainService::class.java).create().startCommand(0, 1).get()
        runFor(2)
        val bar: Notification = shadowOf(service).lastForegroundNotification
        // The foreground bar uses id 1000, is ongoing and is drawn from the bar_notice layout.
        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        assertTrue(bar.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(R.layout.bar_notice, bar.contentView.layoutId)
        service.onDestroy()
    }

    @Test
    fun reminderIsPostedAndMirroredForTheChargingScreen() {
        // showNotice returns true when the reminder is posted. The reminder must also appear in
        // the notices map under its id.
        assertTrue(NoticeManager.showNotice(app, notice(10005), ""))
        assertNotNull(notifications.getNotification(10005))
        assertEquals(setOf(10005), NoticeManager.notices.keys)
    }

    @Test
    fun atMostTwoRemindersAreKeptTheOldestGoes() {
        NoticeManager.showNotice(app, notice(10005), "")
        NoticeManager.showNotice(app, notice(10009), "")
        assertTrue(NoticeManager.showNotice(app, notice(10012), ""))
        // With 10005 and 10009 already kept, 10012 evicts the oldest one, 10005, which is also
        // cancelled in the notification area.
        assertEquals(setOf(10009, 10012), NoticeManager.notices.keys)
        assertEquals(null, notifications.getNotification(10005))
    }

    @Test
    fun promoNoticesGiveWayOnlyAfterThirtyMinutes() {
        val now = System.currentTimeMillis()
        NoticeManager.showNotice(app, notice(10014, hidden = true, shownAt = now), "")
        // 10015 is a promo shown 31 minutes ago, past the 30-minute limit, so 10005 replaces it.
        // 10014 was just shown and stays.
        NoticeManager.showNotice(app, notice(10015, hidden = true, shownAt = now - TimeUnit.MINUTES.toMillis(31)), "")
        assertTrue(NoticeManager.showNotice(app, notice(10005), ""))
        assertEquals(setOf(10014, 10005), NoticeManager.notices.keys)

        NoticeManager.removeNotice(10005)
        // Both remaining promos are now recent, so there is no entry that 10009 can replace.
        NoticeManager.showNotice(app, notice(10016, hidden = true, shownAt = now), "")
        assertFalse("no promo is old enough to make room", NoticeManager.showNotice(app, notice(10009), ""))
        assertEquals(setOf(10014, 10016), NoticeManager.notices.keys)
    }

    /** The main screen starts the background collection (time, battery and screen receivers). */
    @Test
    fun mainScreenRegistersTheBackgroundReceivers() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1)
        // The class of each registered receiver is compared, because the instances are created
        // inside the app.
        val registered = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }
        assertTrue(registered.containsAll(listOf(TimeReceiver::class.java, BatteryReceiver::class.java, ScreenReceiver::class.java)))
    }
}
