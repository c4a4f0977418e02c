/*
 * Confirm handler for the language dialog: it closes the dialog, saves the chosen locale's
 * language code, writes a false boolean flag, and then applies the locale through LanguageUtils.
 */
package app.norroria.cleaner.ui.settings

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.internal.for__2
import app.storage.KeyValueStore
import app.locale.LocaleKey

internal class ApplyLanguageAction(val item: LocaleKey) : (Dialog) -> Unit {

    override operator fun invoke(dialog: Dialog) {
        dialog.dismiss()
        val languageKey = for__2.new__4(byteArrayOf(), byteArrayOf())
        KeyValueStore.putStringValue(languageKey, item.locale.language)
        KeyValueStore.putBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
        LanguageUtils.applyLanguage(item.locale, true)
    }
}
