/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField, for recording the last open
 * time, requesting media scans, creating silent notification channels, opening a file in an
 * external app through a content Uri, classifying files by MIME type and mapping task status codes
 * to strings. shareFile ends by calling updateLastOpenTime once an open request was made. The
 * object also carries list and set fields, and as a singleton each one is shared by every caller.
 */
package util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.norroria.cleaner.R
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.ui.base.BaseActivity
import androidx.appcompat.content.res.AppCompatResources
import app.analytics.AuthorityUtils
import app.analytics.MediaScanListener
import app.analytics.normalizePath
import common.openFileWith
import java.io.File

object NotificationChannels {


    //Stores the current time on the app's lifecycle observer
    @JvmStatic
    fun updateLastOpenTime() {
        PDApp.lifecycleObserver.lastStartTime = System.currentTimeMillis()
    }

    //Requests a media scan of external storage and of the given files
    @JvmStatic
    fun scanMediaFiles(context: Context, files: Array<String>) {
        try {
            // The first scan covers the external storage root with no MIME types and no callback,
            // and the second scans the given files and reports to a MediaScanListener. Any
            // exception is swallowed, so if the first scan throws, the second never runs.
            MediaScannerConnection.scanFile(
                context, arrayOf<String>(
                    Environment.getExternalStorageDirectory().toString()
                ), null, null
            )
            MediaScannerConnection.scanFile(context, files, null, MediaScanListener())
        } catch (e: java.lang.Exception) {
        }
    }

    //Create notification channel
    @JvmStatic
    fun createNotificationChannel(context: Context, channelPriority: Int, channelId: String) {
        // Channels exist only from API 26. Below that the call does nothing. channelPriority is
        // used as the importance, channelId doubles as name and description, and sound and
        // vibration are off, so the channel is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId, channelPriority
            )
            channel.setSound(null, null)
            channel.setDescription(channelId)
            channel.enableVibration(false)
            val notificationManager =
                context.getSystemService<NotificationManager>(NotificationManager::class.java)
            // If the system service lookup returns null, no channel is created and no error is
            // raised.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    //Open file
    @JvmStatic
    fun shareFile(context: Context, filePath: String) {
        try {
            // Blank paths return here, so the blank check in the else-if below never matches.
            if (filePath.isBlank()) return else {
                var contentUri: Uri? = null
                // Paths for which the app already holds access are parsed straight from
                // normalizePath rather than going through FileProvider.
                if (AuthorityUtils.isExternalPathGranted(context, filePath)) {
                    contentUri = Uri.parse(normalizePath(filePath))
                } else if (filePath.isBlank()) {
                } else {
                    val file = File(filePath)
                    val appContext = PDApp.instance
                        ?: throw RuntimeException("Must be initialized in Application : PDApp.onCreate")
                    // The authority is ".andoFileProvider" followed by the package name. Any throw
                    // here, including a missing PDApp instance, is caught below and the call
                    // returns quietly.
                    val authority = ".andoFileProvider" + appContext.packageName
                    val providerContext = PDApp.instance
                        ?: throw RuntimeException("Must be initialized in Application : PDApp.onCreate")
                    contentUri = FileProvider.getUriForFile(providerContext, authority, file)
                }
                if (contentUri != null) {
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    val name = File(filePath).name
                    // The extension is the text after the last dot, or empty if there is none. For
                    // example, "a/b.tar.gz" gives "gz". The result may be null for an unknown
                    // extension and is passed on as is.
                    val mime = mimeTypeMap.getMimeTypeFromExtension(name.substringAfterLast('.', ""))
                    openFileWith(
                        context, contentUri,
                        mime,
                        context.getString(R.string.open_file_with_title)
                    )
                    // This is reached only if openFileWith returned without throwing.
                    updateLastOpenTime()
                }
            }
        } catch (e: java.lang.Exception) {
        } catch (e: OutOfMemoryError) {
        } catch (e: Error) {
        } catch (e: Throwable) {
        }
    }

    //Whether the file's extension is that of an image, video or audio file
    @JvmStatic
    fun isMediaFile(context: Context, path: String): Boolean {
        // The extension is lowercased before lookup. For example, "clip.MP4" gives "mp4", which
        // maps to a video type, so the result is true. A missing or unknown extension returns
        // false.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase())
            ?: return false
        return mime.startsWith("image/") || mime.startsWith("video/") || mime.startsWith("audio/")
    }

    //Return color state list
    @JvmStatic
    fun getColorStateList(index: Int, context: Context): ColorStateList {
        // index is a color resource id. The !! throws if the lookup yields null.
        return AppCompatResources.getColorStateList(context, index)!!
    }

    //Maps a task status code to its display text
    @JvmStatic
    fun getTaskStatusText(status: Int, mContext: BaseActivity): String {
        var statusString: String =
            mContext.getString(R.string.backup_details_task_status_default)

        // Any code other than 2 through 7 keeps the default text set above.
        when (status) {
            2 -> statusString =
                mContext.getString(R.string.common_completed_text)

            3 -> statusString =
                mContext.getString(R.string.backup_details_task_status_cancel)

            4 -> statusString =
                mContext.getString(R.string.backup_details_task_status_paused)

            5 -> statusString =
                mContext.getString(R.string.backup_details_task_status_waiting)

            6 -> statusString =
                mContext.getString(R.string.backup_details_task_status_ongoing)

            7 -> statusString =
                mContext.getString(R.string.backup_details_task_status_failed)
        }
        return statusString
    }

    /**
     * These are read-only empty lists shared through the singleton.
     */
    @JvmField
    val emptyListDo: List<String> = listOf()
    @JvmField
    val emptyListIf: List<String> = listOf()
    @JvmField
    val emptyListFor: List<String> = listOf()
    @JvmField
    val emptyListNew: List<String> = listOf()
    @JvmField
    val appPackages: List<String> = listOf()
    @JvmField
    val ignoredPackages: List<String> = listOf()
    /**
     * A single mutable set is shared by all callers. HashSet does no locking of its own.
     */
    @JvmField
    val pendingPackages: HashSet<String> = HashSet()
    /**
     * This returns the object itself.
     */
    val channels: NotificationChannels get() = this
    /**
     * These are mutable lists, and changes made by one caller are seen by every other caller.
     */
    @JvmField
    val emptyArrayListTry: ArrayList<String> = arrayListOf()
    @JvmField
    val emptyArrayListCase: ArrayList<String> = arrayListOf()
    @JvmField
    val emptyArrayListElse: ArrayList<String> = arrayListOf()
    /**
     * The list holds eight strings, each built by for__2.new__4 from two byte arrays when the
     * object is first initialized.
     */
    @JvmField
    val decodedNameList: ArrayList<String> = arrayListOf(
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
    )

}
