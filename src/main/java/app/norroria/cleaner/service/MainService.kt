package app.norroria.cleaner.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.analytics.NoticeManager

/**
 * Foreground service behind the ongoing tool-bar notification: [NoticeManager.startRefreshTimer]
 * posts it (startForeground) and refreshes it every minute. Started by PDApp and MainActivity.
 */
class MainService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NoticeManager.startRefreshTimer(this)
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        NoticeManager.refreshTask?.cancel()
        NoticeManager.timer?.cancel()
    }
}
