package app.state

/** Answer of a check, such as whether the last junk scan is too old. */
class FlaggedItem(val flag: Boolean) {
    val isExpired: Boolean
        get() = flag
}
