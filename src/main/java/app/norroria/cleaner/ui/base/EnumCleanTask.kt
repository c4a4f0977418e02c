package app.norroria.cleaner.ui.base

/** Tasks that the result page can recommend next. */
enum class EnumCleanTask {
    MireRia
}
