/*
 * Wraps a DocumentFile and exposes its name, size, type and children, each read from the document
 * at call time rather than cached. Several members are aliases. label, getName and name give the
 * same value, and so do the size property and size(). childrenSnapshot, children and listFiles all
 * return a fresh listing.
 */
package app.storage

import androidx.documentfile.provider.DocumentFile

/** A node of a storage tree reached through the Storage Access Framework. */
open class DeletableItem(val file: DocumentFile) {

    val label: String?
        get() = file.name

    val size: Long
        get() = file.length()

    val hasSize: Boolean
        get() = file.isFile

    val isLeaf: Boolean
        get() = !file.isDirectory

    val childrenSnapshot: List<DeletableItem>
        get() = children()

    fun isFile(): Boolean = file.isFile

    fun getName(): String? = file.name

    fun name(): String? = file.name

    fun lastModified(): Long = file.lastModified()

    fun size(): Long = file.length()

    /**
     * Each call queries the document again and creates new wrapper objects.
     */
    fun children(): List<DeletableItem> = file.listFiles().map { DeletableItem(it) }

    fun listFiles(): List<DeletableItem> = children()

    fun child(name: String): DeletableItem? = file.findFile(name)?.let { DeletableItem(it) }
}
