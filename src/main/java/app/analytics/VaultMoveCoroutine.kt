/*
 * Copies the file at the path in name to the path in md5, overwriting any existing target, then
 * deletes the source, and returns false on any exception.
 */
package app.analytics

import app.norroria.cleaner.db.VaultFileBean
import com.blankj.utilcode.util.FileUtils
import java.io.File

suspend fun actionVault(vaultFile: VaultFileBean): Boolean {
    return try {
        File(vaultFile.name).copyTo(File(vaultFile.md5), true)
        FileUtils.delete(vaultFile.name)
        true
    } catch (e: Exception) {
        false
    }
}
