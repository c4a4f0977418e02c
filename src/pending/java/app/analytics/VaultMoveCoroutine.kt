package app.analytics

import app.norroria.cleaner.db.VaultFileBean
import com.blankj.utilcode.util.FileUtils
import files.FileMover
import java.io.File

suspend fun actionVault(vaultFile: VaultFileBean): Boolean {
    return try {
        FileMover.move(File(vaultFile.name), File(vaultFile.md5))
        FileUtils.delete(vaultFile.name)
        true
    } catch (e: Exception) {
        false
    }
}
