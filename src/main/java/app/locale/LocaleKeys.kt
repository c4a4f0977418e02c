/*
 * Gives the app's language choices as twelve entries, each pairing a Locale with the string
 * resource that holds that language's name.
 */
package app.locale

import app.norroria.cleaner.R
import java.util.Locale

/** The languages the app offers, each with the string resource of its name; a fresh list on each read. */
object LocaleKeys {

    /**
     * Each Locale is built from a language code alone, with no country or variant, and the entries
     * keep this fixed order.
     */
    val all: List<LocaleKey>
        get() = listOf(
            LocaleKey(Locale("en"), R.string.locale_name_en),
            LocaleKey(Locale("es"), R.string.locale_name_es),
            LocaleKey(Locale("pt"), R.string.locale_name_pt),
            LocaleKey(Locale("fr"), R.string.locale_name_fr),
            LocaleKey(Locale("de"), R.string.locale_name_de),
            LocaleKey(Locale("it"), R.string.locale_name_it),
            LocaleKey(Locale("ru"), R.string.locale_name_ru),
            LocaleKey(Locale("tr"), R.string.locale_name_tr),
            LocaleKey(Locale("ar"), R.string.locale_name_ar),
            LocaleKey(Locale("hi"), R.string.locale_name_hi),
            LocaleKey(Locale("ja"), R.string.locale_name_ja),
            LocaleKey(Locale("ko"), R.string.locale_name_ko),
        )

    /**
     * Delegates to all, so it returns the same twelve entries in the same order.
     */
    val locales: List<LocaleKey>
        get() = all
}
