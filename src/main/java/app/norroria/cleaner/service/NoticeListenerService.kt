package app.norroria.cleaner.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.media.NoticeCleaner

/**
 * Notification listener of the notification cleaner: a notice of a monitored app that
 * [NoticeCleaner.handleNotification] stores is taken off the status bar.
 */
class NoticeListenerService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (NoticeCleaner.handleNotification(sbn)) {
            cancelNotification(sbn.key)
        }
    }
}
