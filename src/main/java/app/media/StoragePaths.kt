/*
 * Maps a media type string to an array of candidate directory paths, each built by appending
 * segments to one shared root path. The root is read once, when the object is first used, and
 * every branch reads it, so all returned paths start with the same prefix. getStoragePaths
 * compares the type against a series of computed keys in order. Most keyed branches return a
 * fixed-size array whose first entry embeds the type itself, one branch builds its list in a loop,
 * and an unmatched type depends on the local flag.
 */
package app.media

import com.blankj.utilcode.util.PathUtils
import com.google.gson.internal.for__2

object StoragePaths {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this call runs
     * before rootPath is assigned, and its result is discarded.
     */
    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    /**
     * Assigned once from the library's external-first root lookup and exposed to Java callers as a
     * static field, so later changes in storage availability are not reflected here.
     */
    @JvmField
    val rootPath: String = PathUtils.getRootPathExternalFirst()

    /**
     * Returns the candidate storage paths under the external root for the given type
     * @param type Media type
     * @param local Whether a type without its own entry still yields its default path
     * @return Array of storage paths
     */
    @JvmStatic
    fun getStoragePaths(type: String, local: Boolean): Array<String> =
        when (type) {
            // Branch keys are computed at call time rather than being constants, so they are
            // evaluated top to bottom until one equals type. If two keys were equal, only the
            // earlier branch could ever match. This branch returns five paths, and the first is
            // rootPath, a segment, the type, then a trailing segment.
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
            )
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                val subfolders = arrayOf<String>()
                val paths = ArrayList<String>()
                // Three locations for each of the 13 subfolders
                for (i in 0 until 13) {
                    val folder = subfolders[i]
                    // Each folder adds three entries in a row, so the final array is grouped by
                    // folder in loop order.
                    paths.add(
                        StringBuilder(rootPath)
                            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(folder).toString()
                    )
                    paths.add(rootPath + for__2.new__4(byteArrayOf(), byteArrayOf()) + folder)
                    paths.add(rootPath + for__2.new__4(byteArrayOf(), byteArrayOf()) + folder)
                }
                paths.toTypedArray()
            }
            // Builds the same type-specific first entry as the first branch, but with three
            // entries in total. The next three branches and the last keyed branch follow this
            // shape, while the branch between them returns two.
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            // Returns only two entries: the type-specific path and one fixed path.
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> arrayOf(
                    StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString(),
                StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
            )
            else -> {
                // For a type that matches no key, local chooses between a single path built like
                // the first entry of the keyed branches and an empty array. For example, local =
                // false yields size 0, so callers must handle a zero-length result.
                if (local) arrayOf(
                        StringBuilder(rootPath).append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
                            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
                )
                else arrayOf()
            }
        }
}
