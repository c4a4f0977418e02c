/*
 * Builds a selectable phone-cache junk group with its title, type, sort order and icon set; no
 * items or sizes are added here.
 */
package app.media

import app.norroria.cleaner.R
import android.content.Context
import app.model.JunkGroup

class PhoneCacheJunkCollector(private val context: Context) {

    fun getPhoneCacheJunk(): JunkGroup {
        val group = JunkGroup(0)
        group.setTitle(context.getString(R.string.phone_cache_string))
        group.setSelectable(true)
        group.setSortOrder(2)
        group.setType(1)
        group.setIconRes(2131165522)
        return group
    }
}
