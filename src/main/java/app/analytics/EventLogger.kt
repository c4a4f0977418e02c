/*
 * Each public method here is a one-line forward, so which one a screen calls only picks the route.
 * Name-only calls and the overloads that also take a logger reach event(name), and two-string
 * calls reach event(name, category). The calls that take an event id go straight to EventTracker
 * with a null parameter map. The object keeps no state of its own.
 */
package app.analytics

// The callers' names for logging an analytics event, over EventTracker (Firebase Analytics).
// An event given by name alone is logged as event 2000, one with a name and a category as event 2010,
// and one given with its event id under that id. `logger` is this object, passed by the callers.
object EventLogger {

    /**
     * Returns the object itself.
     */
    val instance: EventLogger get() = this

    /**
     * These getters read EventTracker's constants on each access instead of keeping copies.
     */
    val ACTION_ON_CLEAN_RESULT_NOTICE: String get() = EventTracker.RESERVED_EVENT
    val DEFAULT_CATEGORY: String get() = EventTracker.EXTRA_EVENT
    val EVENT_TYPE: String get() = EventTracker.SPARE_EVENT
    val defaultCategory: String get() = EventTracker.OTHER_EVENT

    /**
     * Passes EventTracker itself as the first argument.
     */
    private fun event(name: String) = EventTracker.logEvent2000(EventTracker, name)

    private fun event(name: String, category: String) = EventTracker.logEvent2010(name, category)

    fun logEvent(eventName: String, eventId: Long, name: String, category: String) =
        EventTracker.logEventWithParams(eventName, eventId, name, category, null)

    /**
     * Same path as logEvent with an event id.
     */
    fun track(eventName: String, eventId: Long, name: String, category: String) = logEvent(eventName, eventId, name, category)

    /**
     * The params map is copied into a new HashMap before it is handed over, so later changes to
     * the caller's map do not reach the logged event; a null map stays null.
     */
    fun logWithDefaults(name: String, category: String = "", params: Map<String, String>? = null) =
        EventTracker.logWithDefaults(EventTracker, name, category, params?.let { HashMap(it) })

    /**
     * All eleven name-only synonyms below reach the same event(name).
     */
    fun logEvent(name: String) = event(name)
    fun logThrow(name: String) = event(name)
    fun logFor(name: String) = event(name)
    fun logClass(name: String) = event(name)
    fun logClick(name: String) = event(name)
    fun logAction(name: String) = event(name)
    fun logPageEvent(name: String) = event(name)
    fun logBreak(name: String) = event(name)
    fun log(name: String) = event(name)
    fun recordCase(name: String) = event(name)
    fun trackEvent(name: String) = event(name)

    /**
     * The logger argument is ignored. Only these first three are static for Java callers; Java
     * reaches the rest through INSTANCE. logEvent(logger, name) differs from logEvent(name,
     * category) only in the type of its first parameter, so passing the logger picks the name-only
     * route.
     */
    @JvmStatic fun logEvent(logger: EventLogger, name: String) = event(name)
    @JvmStatic fun logThrow(logger: EventLogger, name: String) = event(name)
    @JvmStatic fun log(logger: EventLogger, name: String) = event(name)
    fun logFor(logger: EventLogger, name: String) = event(name)
    fun logClass(logger: EventLogger, name: String) = event(name)
    fun logCLassFor(logger: EventLogger, name: String) = event(name)
    fun logWhile(logger: EventLogger, name: String) = event(name)
    fun logIf(logger: EventLogger, name: String) = event(name)
    fun logElse(logger: EventLogger, name: String) = event(name)
    fun logConst(logger: EventLogger, name: String) = event(name)
    fun logImport(logger: EventLogger, name: String) = event(name)
    fun track(logger: EventLogger, name: String) = event(name)

    /**
     * All eleven two-string methods below reach event(name, category).
     */
    fun logEvent(name: String, category: String) = event(name, category)
    fun logEventValue(name: String, category: String) = event(name, category)
    fun logEventWithValue(name: String, category: String) = event(name, category)
    fun logEventWithSource(name: String, category: String) = event(name, category)
    fun logEventWithParam(name: String, category: String) = event(name, category)
    fun logFeatureClick(name: String, category: String) = event(name, category)
    fun logSettingsClick(name: String, category: String) = event(name, category)
    fun recordEvent(name: String, category: String) = event(name, category)
    fun recordFinal(name: String, category: String) = event(name, category)
    fun recordTry(name: String, category: String) = event(name, category)
    fun recordSuper(name: String, category: String) = event(name, category)
}
