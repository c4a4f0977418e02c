/*
 * Holds one app's package name, label, icon and permission entries keyed by string, with a mutable
 * icon and sort index.
 */
package app.permission.index

import android.graphics.drawable.Drawable
import app.norroria.cleaner.ui.permgr.PerInfo

data class PerAppGroup(
    val packageName: String = "",
    val label: String = "",
    val grantable: Boolean = false,
    var icon: Drawable? = null,
    val permInfos: HashMap<String, PerInfo> = HashMap(),
    var sortIndex: Int = 0
)
