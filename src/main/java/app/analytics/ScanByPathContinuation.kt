package app.analytics

import android.content.Context
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import app.storage.DeletableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanByPathContinuation(
    private val context: Context,
    private val root: DeletableItem,
    private val resolver: DocumentFileResolver,
    private val path: String,
    private val notify: Boolean
) {
    suspend fun run(): Long {
        if (root.isLeaf) {
            return if (root.hasSize) root.size else 0L
        }
        if (notify) {
            root.label?.let { BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), "$path/$it") }
        }
        val children = root.childrenSnapshot
        if (children.isEmpty()) return 0L
        var totalSize = 0L
        // Each child is sized on the IO dispatcher and summed up
        for (child in children) {
            totalSize += withContext(Dispatchers.IO) {
                ScanByPathContinuation(context, child, resolver, path, notify).run()
            }
        }
        return totalSize
    }
}
