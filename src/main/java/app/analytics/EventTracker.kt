/*
 * Sends events to Firebase Analytics through one shared object. At class load each event name is
 * built by for__2.new__4 from a pair of byte arrays and stored in a field. Each public wrapper
 * pairs one of those names with a fixed numeric id, and all wrappers funnel into
 * logEventWithParams. That method lazily fetches the FirebaseAnalytics instance held in analytics,
 * builds a parameter bundle from the id, name, category and any custom pairs, and logs it. Errors
 * inside that method are caught and dropped.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.internal.for__2

/**
 * As a Kotlin object, its property initializers and init blocks run once, in textual order, on
 * first access. So every event-name field is assigned before the last init block tries to fetch
 * the Firebase instance.
 */
object EventTracker {
    @JvmField
    var analytics: FirebaseAnalytics? = null

    /**
     * Each event-name field holds the String returned by for__2.new__4 for its byte-array pair.
     * Where a wrapper uses a field, the number in the field name matches the id it passes; for
     * example, EVENT_2011 goes with 2011.
     */
    @JvmField
    val EVENT_2011 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2013 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val RESERVED_EVENT = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2002 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_EVENT = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2005 = for__2.new__4(byteArrayOf(), byteArrayOf())

    @JvmField
    val SPARE_EVENT = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val OTHER_EVENT = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2010 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2012 = for__2.new__4(byteArrayOf(), byteArrayOf())

    // Decoded values below are not kept
    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val EVENT_2016 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2000 = for__2.new__4(byteArrayOf(), byteArrayOf())

    /**
     * These calls keep their textual position among the field initializers. Each runs after the
     * fields declared above it and before those below.
     */
    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val EVENT_2018 = for__2.new__4(byteArrayOf(), byteArrayOf())

    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val EVENT_2020 = for__2.new__4(byteArrayOf(), byteArrayOf())

    @JvmField
    val EVENT_2021 = for__2.new__4(byteArrayOf(), byteArrayOf())

    @JvmField
    val EVENT_2022 = for__2.new__4(byteArrayOf(), byteArrayOf())
    @JvmField
    val EVENT_2023 = for__2.new__4(byteArrayOf(), byteArrayOf())

    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())

        // This runs after every field initializer. A Throwable from Firebase.analytics is
        // swallowed and leaves analytics null, so class loading itself does not fail on it.
        try {
            if (analytics == null) {
                analytics = Firebase.analytics
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Passes this object as the tracker. The two calls before it run outside any try block, so an
     * exception they raise reaches the caller, unlike errors inside logEventWithParams.
     */
    fun logEvent2010(name: String, category: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(this, EVENT_2010, 2010, name, category)
    }

    fun logEvent2011(name: String, category: String) {
        logEvent(this, EVENT_2011, 2011, name, category)
    }

    fun logEvent2002(name: String, category: String) {
        logEvent(this, EVENT_2002, 2002, name, category)
    }

    fun logEvent2005(name: String, category: String) {
        logEvent(this, EVENT_2005, 2005, name, category)
    }

    fun logEvent2016(name: String, category: String) {
        logEvent(this, EVENT_2016, 2016, name, category)
    }

    /**
     * Forwards with customParams set to null. eventName, eventId, name and category reach
     * logEventWithParams unchanged.
     */
    fun logEvent(tracker: EventTracker, eventName: String, eventId: Long, name: String, category: String) {
        logEventWithParams(eventName, eventId, name, category, null)
    }

    /**
     * Checks analytics again on every call, so a fetch that failed at class load can succeed
     * later. While it stays null, the let block is skipped and nothing is logged.
     */
    fun logEventWithParams(eventName: String, eventId: Long, name: String, category: String, customParams: HashMap<String, String>?) {
        try {
            if (analytics == null) {
                analytics = Firebase.analytics
            }
        } catch (_: Throwable) {
        }

        try {
            analytics?.let {
                // The three fixed keys come from for__2.new__4. The first carries eventId as a
                // long, and the next two carry name and category as strings, even when category is
                // empty.
                val eventParams = ParametersBuilder().apply {
                    param(for__2.new__4(byteArrayOf(), byteArrayOf()), eventId)
                    param(for__2.new__4(byteArrayOf(), byteArrayOf()), name)
                    param(for__2.new__4(byteArrayOf(), byteArrayOf()), category)

                    // Custom pairs are added after the fixed ones, so a custom key equal to a
                    // fixed key replaces that value in the bundle. For example, a map with two new
                    // keys yields five parameters, while one that repeats a fixed key yields four.
                    customParams?.let { params: HashMap<String, String> ->
                        for (entry in params.entries) {
                            param(entry.key, entry.value)
                        }
                    }
                }
                // The event is logged under eventName. Any Throwable from building the bundle or
                // logging is caught below, and that event is then lost without notice.
                it.logEvent(eventName, eventParams.bundle)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Category is fixed to the empty string, and tracker is handed through to logEvent. The same
     * pattern holds for logEvent2012, 2013, 2022, 2000 and 2021, each with its own field and id.
     */
    fun logEvent2020(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2020, 2020, name, "")
    }

    fun logEvent2012(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2012, 2012, name, "")
    }

    fun logEvent2013(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2013, 2013, name, "")
    }

    fun logEvent2022(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2022, 2022, name, "")
    }

    fun logEvent2000(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2000, 2000, name, "")
    }

    /**
     * Delegates through tracker to logEvent2011, so it logs EVENT_2011 with id 2011 and an empty
     * category.
     */
    fun logEvent2011WithoutCategory(tracker: EventTracker, name: String) {
        tracker.logEvent2011(name, "")
    }

    fun logEvent2021(tracker: EventTracker, name: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEvent(tracker, EVENT_2021, 2021, name, "")
    }

    /**
     * Logs EVENT_2002 with id 2002 and an empty category by way of logEvent2002.
     */
    fun logEvent2002WithoutCategory(tracker: EventTracker, name: String) {
        tracker.logEvent2002(name, "")
    }

    fun logEvent2005WithoutCategory(tracker: EventTracker, name: String) {
        tracker.logEvent2005(name, "")
    }

    /**
     * Same shape as logEvent2011: it logs EVENT_2023 with id 2023 and the given name and category.
     */
    fun logEvent2023(name: String, category: String) {
        logEvent(this, EVENT_2023, 2023, name, category)
    }

    /**
     * Every argument but tracker has a default, so logWithDefaults(this) logs EVENT_2018 with id
     * 2018, an empty name and category, and no extra parameters. Unlike the other wrappers, it
     * calls logEventWithParams directly, so customParams reach the bundle.
     */
    fun logWithDefaults(tracker: EventTracker, name: String = "", category: String = "", customParams: HashMap<String, String>? = null) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        logEventWithParams(EVENT_2018, 2018, name, category, customParams)
    }
}
