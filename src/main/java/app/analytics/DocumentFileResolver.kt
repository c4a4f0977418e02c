package app.analytics

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.blankj.utilcode.util.PathUtils
import com.google.gson.internal.for__2
import app.storage.DeletableItem
import documents.RootNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DocumentFileResolver {
    val cache = LinkedHashMap<String, DeletableItem>()
    var rootFile: RootNode? = null

    fun resolve(context: Context, path: String): DeletableItem? {
        System.currentTimeMillis()
        val rootPath = StringBuilder().append(PathUtils.getRootPathExternalFirst()).append(for__2.new__4(
            byteArrayOf(),
            byteArrayOf(),
        )).toString()
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        var absolutePath = rootPath

        if (rootFile == null) {
            for__2.new__4(byteArrayOf(), byteArrayOf())
            val relativePath = absolutePath
                .replace(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
                .replace(
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )
            val treeUri = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + relativePath)
            val docId = DocumentsContract.getTreeDocumentId(treeUri)
            val docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
            rootFile = RootNode(context, docUri)
            cache[absolutePath] = rootFile!!
        }

        val pathParts = path.split(for__2.new__4(byteArrayOf(), byteArrayOf()).toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val targetFile = File(path)
        val parentPath = targetFile.parent
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()))
        var current = cache[parentPath]

        if (current != null) {
            current = current.child(targetFile.name)
        } else {
            // Walk the path segments below the root, caching every node that resolves
            for (i in 6 until pathParts.size) {
                absolutePath = absolutePath + "/" + pathParts[i]
                val cachedNode = cache[absolutePath]
                current = if (cachedNode == null) {
                    val parentKey = File(absolutePath).parent
                        ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    cache[parentKey]?.child(pathParts[i])
                } else cachedNode.child(pathParts[i])
                current?.let { cache[absolutePath] = it }
            }
        }

        return current
    }

    suspend fun resolveAsync(context: Context, path: String, shouldNotify: Boolean): Long {
        return withContext(Dispatchers.IO) { ScanByPathJob(context, path, this@DocumentFileResolver, shouldNotify).run() }
    }
}
