package app.analytics

import android.content.Context
import app.norroria.cleaner.db.VaultFileBean
import com.blankj.utilcode.util.FileUtils
import dao.DatabaseHolder
import java.io.File

class MoveOutVaultFileJob(
    private val context: Context,
    private val bean: VaultFileBean
) {

    suspend fun run() {
        try {
            val fromPath = bean.md5
            val toPath = bean.name
            y8.if__2.j(File(fromPath), File(toPath))
            DatabaseHolder.getDatabase().vaultFileDao().delete(bean)
            FileUtils.delete(bean.md5)
            FileShareHelper.scanMediaFiles(context, arrayOf(toPath))
        } catch (ignored: Exception) {
        }
    }
}
