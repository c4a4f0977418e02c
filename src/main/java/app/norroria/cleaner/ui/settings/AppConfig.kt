package app.norroria.cleaner.ui.settings

/** Extra keys of the intent that restarts the main screen after a language pick (LanguageActivity). */
object AppConfig {
    object Constant {
        const val TRANSLATION_CHANGED = "TRANSLATION_CHANGED"
    }
}

const val PHONE_DOCTOR_LANGUAGE = "PHONE_DOCTOR_LANGUAGE"

const val PHONE_DOCTOR_INVOKE_COUNTRY_CODE = "PHONE_DOCTOR_INVOKE_COUNTRY_CODE"
