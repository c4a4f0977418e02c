/*
 * Groups one package's notice items with a timestamp and UI expansion state.
 */
package app.media

import app.model.JunkFile

data class NoticeGroup(
    val packageName: String = "",
    val notices: ArrayList<JunkFile> = arrayListOf(),
    val time: Long = 0L
) {
    var expanded = false
    var ready = false

    init {
        ready = true
    }
}
