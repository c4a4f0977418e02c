package app.analytics

import java.io.File

// A settings file in the cache directory; AppListHelper.getInstance keeps one per file and process.
class SettingsStore(file: File) {
    companion object {
        val instances = HashMap<String, SettingsStore>()
    }
}
