package app.model

/** Holds the path that a scan is working on. */
class FlaggedItem(val kind: Int) {
    var value: String? = null
}
