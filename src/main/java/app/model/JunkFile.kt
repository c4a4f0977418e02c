package app.model

import java.io.File

/** One file found by a messenger-media scan, in the category [kind]. */
class JunkFile(file: File?, val kind: Int) {
    var name: String = file?.name ?: ""
    var path: String = file?.absolutePath ?: ""
    var size: Long = file?.length() ?: 0L
    var modifiedTime: Long = file?.lastModified() ?: 0L
    /** Icon of the file's category. */
    var priority = 0
    var iconRes: Int
        get() = priority
        set(value) {
            priority = value
        }
    var selected = false
    var checked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
