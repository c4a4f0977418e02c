/*
 * Restores a vault file by copying from the path held in bean.md5 to the path in bean.name, then
 * drops its database row, deletes the stored copy and requests a media scan of the restored path.
 */
package app.analytics

import android.content.Context
import app.norroria.cleaner.db.VaultFileBean
import com.blankj.utilcode.util.FileUtils
import dao.DatabaseHolder
import java.io.File
import util.NotificationChannels

class MoveOutVaultFileJob(
    private val context: Context,
    private val bean: VaultFileBean
) {

    suspend fun run() {
        try {
            val fromPath = bean.md5
            val toPath = bean.name
            // copyTo does not overwrite: an existing target throws, and the catch skips every
            // later step.
            File(fromPath).copyTo(File(toPath))
            // The row and source go only after the copy succeeded.
            DatabaseHolder.getDatabase().vaultFileDao().deleteAll(bean)
            FileUtils.delete(bean.md5)
            NotificationChannels.scanMediaFiles(context, arrayOf(toPath))
        } catch (ignored: Exception) {
        }
    }
}
