/*
 * Holds restrictive-parameter rules per event name, parsed from the cached app settings JSON, and
 * lets callers look up the value a rule stores for an event's parameter. loadRestrictiveRules
 * fills rules and processEventNames, and findRestrictiveParam reads a copy of rules. Both return
 * early when FensaTix.isShielded is true. Both drop plain exceptions silently and pass any other
 * throwable to FensaTix.reportCrash.
 */
package analytics.restrict

import app.fensatix.FensaTix
import app.sdk.AppContext
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.c_2
import com.facebook.internal.native__2
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveEventManager {
    @JvmField
    val rules = ArrayList<EventRule>()

    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    @JvmField
    var enabled = false

    /**
     * Returns the value associated with the given parameter name if recognized
     * as a restrictive parameter. Otherwise returns null.
     */
    fun findRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (FensaTix.isShielded(this)) {
            return null
        }
        try {
            // Loops over a copy, so a reload that changes rules does not change the list being
            // walked.
            val rulesCpy = ArrayList(rules)
            for (rule in rulesCpy) {
                if (rule != null && eventName == rule.eventName) {
                    for (key in rule.params.keys) {
                        if (paramName == key) {
                            // The first matching rule wins: with two rules for the same event, the
                            // earlier one in the list is returned.
                            return rule.params[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FensaTix.reportCrash(this, t)
        }
        return null
    }

    /**
     * Loads the cached restrictive events out of Fetched App Settings.
     */
    fun loadRestrictiveRules() {
        if (FensaTix.isShielded(this)) {
            return
        }
        try {
            val appSettings: native__2 =
                FetchedAppSettingsManager.case__4(AppContext.currentId(), false) ?: return
            val configuredRestrictiveEvents = appSettings.super__3
            if (configuredRestrictiveEvents == null || configuredRestrictiveEvents.isEmpty()) {
                return
            }
            val events = JSONObject(configuredRestrictiveEvents)
            try {
                // Clearing happens only after the JSON has parsed, so a malformed configuration
                // string keeps the previous rules.
                rules.clear()
            } catch (e: Exception) {
                return
            } catch (t: Throwable) {
                FensaTix.reportCrash(this, t)
                return
            }
            try {
                processEventNames.clear()
                val keys = events.keys()
                while (keys.hasNext()) {
                    val eventName = keys.next()
                    val restrictiveEventJSON = events.getJSONObject(eventName)
                    if (restrictiveEventJSON != null) {
                        val restrictiveParamJSON = restrictiveEventJSON
                            .optJSONObject("restrictive_param")

                        val eventRule =
                            EventRule(
                                eventName = eventName,
                                params = HashMap()
                            )

                        // An event joins rules only if it has a restrictive_param object; an event
                        // with only process_event_name is added to processEventNames alone.
                        if (restrictiveParamJSON != null) {
                            eventRule.params = c_2.this__3(restrictiveParamJSON)
                            rules.add(eventRule)
                        }

                        // Only the presence of the key matters; its value is never read.
                        if (restrictiveEventJSON.has("process_event_name")) {
                            processEventNames.add(eventName)
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (t: Throwable) {
                FensaTix.reportCrash(this, t)
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FensaTix.reportCrash(this, t)
        }
    }

    /**
     * params starts as the map passed in and is replaced by the parsed map during loading.
     */
    class EventRule(@JvmField val eventName: String, params: HashMap<String, String>) {
        @JvmField
        var params: Map<String, String> = params
    }

}
