/*
 * Applies a chosen locale to the language fragment, marking each item selected when its language
 * code matches, then redraws the whole list.
 */
package app.guide.splash

import app.locale.LocaleKey
import app.norroria.cleaner.ui.guide.GuideLanguageFragment

internal class LanguageSelectedHandler(private val fragment: GuideLanguageFragment) : (LocaleKey) -> Unit {
    override fun invoke(key: LocaleKey) {
        val locale = key.locale
        fragment.locale = locale
        val items = fragment.languages
        for (item in items) {
            item.selected = (item.locale.language == locale.language)
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
