/*
 * Handles callbacks for several unrelated screens, each of which casts `target` to the type it
 * expects. `accept` logs a personalization choice at most once per changed value. `apply` turns a
 * file's first line into a temperature reading. `onChanged` uses `kind` to either refresh vault
 * file counts or start a junk scan. `onItemClick` toggles expandable groups, and `onConfigureTab`
 * labels tabs. If `target` does not match the method being called, that method's cast throws
 * `ClassCastException`.
 */
package app.cleaner.callbacks

import android.os.Bundle
import android.view.View
import config.Personalization
import androidx.lifecycle.Observer
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.guide.GuideScanJunkFragment
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.norroria.cleaner.ui.permgr.PerAllAppsFragment
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.gson.internal.for__2
import com.google.firebase.remoteconfig.internal.ConfigContainer
import app.event.ExpandArrowChange
import app.guide.splash.ScanJunkCoroutine
import com.google.firebase.inject.Provider
import com.yanzhenjie.recyclerview.OnItemClickListener
import app.analytics.ThermalZones
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.launch

/**
 * Callback shared by several screens; [kind] selects what [onChanged] does.
 */
class CallbackHandler(val target: Any, val kind: Int) : Observer<Any?>, io.reactivex.rxjava3.functions.Function<Any, Any>, TabLayoutMediator.TabConfigurationStrategy, OnItemClickListener {

    /**
     * Logs only when a connector exists, both metadata and configs are non-empty, metadata has an
     * entry for the key, and that entry's `choiceId` is non-empty and differs from the last one
     * recorded for the key.
     */
    fun accept(o: Any?, o1: Any?) {
        val personalization = this.target as Personalization
        val str = o as String
        val config = o1 as ConfigContainer

        // A null from the provider means nothing is recorded or logged.
        val connector = (personalization.analyticsConnector as Provider<*>).get() as AnalyticsConnector?

        if (connector != null) {
            val jSONObject = config.personalizationMetadata
            if (jSONObject.length() >= 1) {
                val jSONObject2 = config.configs
                if (jSONObject2.length() >= 1) {
                    val optJSONObject = jSONObject.optJSONObject(str)
                    if (optJSONObject != null) {
                        val choiceId = optJSONObject.optString("choiceId")
                        if (choiceId.isNotEmpty()) {
                            @Suppress("UNCHECKED_CAST")
                            val assignments = personalization.loggedChoiceIds
                            // The compare-and-store happens under the map's lock, so concurrent
                            // calls with the same key and choice log once. For example, if "a" is
                            // stored for key k, another "a" returns early and skips both events,
                            // while "b" replaces it and logs.
                            synchronized(assignments) {
                                if (!choiceId.equals(assignments[str])) {
                                    assignments[str] = choiceId
                                } else {
                                    return
                                }
                            }
                            // The events are built and sent after the lock is released.
                            // `arm_index` is -1 when `armIndex` is absent.
                            val bundle = Bundle()
                            bundle.putString(
                                "", str
                            )
                            bundle.putString(
                                "arm_value", jSONObject2.optString(str)
                            )
                            bundle.putString(
                                "personalization_id", optJSONObject.optString("personalizationId")
                            )
                            bundle.putInt(
                                "arm_index", optJSONObject.optInt("armIndex", -1)
                            )
                            bundle.putString(
                                "group", optJSONObject.optString("group")
                            )
                            connector.logEvent(
                                "", "personalization_assignment", bundle
                            )
                            val bundle2 = Bundle()
                            bundle2.putString(
                                "_fpid", choiceId
                            )
                            connector.logEvent(
                                "", "", bundle2
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument is a file path. Only the first line is read and parsed as a number.
     */
    override fun apply(o: Any): Any {
        var str = o as String
        val file = File(str)
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // Any exception while opening or reading gives a null line, which leads to the empty-path,
        // zero-degree result below.
        val line: String? = try {
            val stream = FileInputStream(file)
            val reader = InputStreamReader(stream)
            val bufferedReader = BufferedReader(reader)
            val firstLine = bufferedReader.readLine()
            bufferedReader.close()
            reader.close()
            stream.close()
            firstLine
        } catch (e: Exception) {
            null
        }
        // Text that does not parse as a double leaves `value` null and takes the same fallback as
        // a missing line.
        var value: Double? = null
        if (line != null) {
            try {
                value = line.toDouble()
            } catch (e: NumberFormatException) {
            }
        }
        val temperature: Double
        if (value != null) {
            // Values from -30 to 250 are used as they are. Otherwise the value is divided by 1000:
            // 45000 becomes 45.0, but 300000 becomes 300.0, which is still out of range, so the
            // path is blanked and the temperature is 0.
            if (-30.0 <= value && value <= 250.0) {
                temperature = value
            } else {
                // Values outside the plausible range are retried as thousandths
                val d1 = 1000.0
                val scaled = value / d1
                if (-30.0 <= scaled && scaled <= 250.0) {
                    temperature = value / d1
                } else {
                    str = ""
                    temperature = 0.0
                }
            }
        } else {
            str = ""
            temperature = 0.0
        }
        // `toInt` truncates toward zero, so 45.9 gives 45 and -0.5 gives 0.
        return ThermalZones.TemperatureReading(str, temperature.toInt())
    }

    /**
     * Kind 0 expects a `VaultActivity` target and a `List<VaultFileBean>`. Any other kind expects
     * a `GuideScanJunkFragment` and a `Long` or null.
     */
    override fun onChanged(o: Any?) {
        when (this.kind) {
            0 -> {
                val activity = this.target as VaultActivity
                val files = activity.vaultFiles
                // The activity's list is replaced, not appended to, so the counts reflect only
                // this emission.
                files.clear()
                @Suppress("UNCHECKED_CAST")
                files.addAll(o as List<VaultFileBean>)
                try {
                    // Only file types 101 to 104 are counted. Other types stay in the list
                    // uncounted. For example, types [101, 101, 104] give counts 2, 0, 0, 1.
                    val size = files.filter { it.fileType == 101 }.size
                    val size1 = files.filter { it.fileType == 102 }.size
                    val size2 = files.filter { it.fileType == 103 }.size
                    val size3 = files.filter { it.fileType == 104 }.size
                    // Exceptions from the binding are swallowed, so an earlier failure leaves the
                    // later counters unchanged.
                    activity.binding.type101Item.setFileCount(size)
                    activity.binding.type102Item.setFileCount(size1)
                    activity.binding.type103Item.setFileCount(size2)
                    activity.binding.type104Item.setFileCount(size3)
                } catch (e: Exception) {
                }
            }
            else -> {
                val fragment = this.target as GuideScanJunkFragment
                // A null emission is passed to the scan coroutine as 0, launched on the fragment's
                // scope.
                val num = o as Long?
                fragment.scope.launch { ScanJunkCoroutine(fragment, num ?: 0L) }
            }
        }
    }

    /**
     * Only group header rows react. Child rows and a null adapter are ignored, and any `Throwable`
     * is swallowed.
     */
    override fun onItemClick(view: View, i: Int) {
        val activity = this.target as MireRiaScanActivity
        val adapter = activity.adapter
        if (adapter != null) {
            try {
                if (adapter.isGroupItem(i)) {
                    val group = adapter.getGroupIndex(i)
                    // Each branch updates the item's `expanded` flag, rebinds the header row,
                    // changes the adapter's state, and then posts a sticky `ExpandArrowChange`
                    // with the new state and group index.
                    if (adapter.isExpanded(group)) {
                        // Collapse the group and remove its children from the list
                        activity.junkItems[group].expanded = false
                        adapter.notifyItemRangeChanged(adapter.getGroupPosition(group), 1, null)
                        if (adapter.isExpanded(group)) {
                            adapter.expandedStates.append(group, false)
                            adapter.notifyChildrenRemoved(adapter.getGroupPosition(group) + 1, adapter.getChildCount(group))
                        }
                        BusUtils.postSticky(for__2.new__4(byteArrayOf(), byteArrayOf()), ExpandArrowChange(false, group))
                    } else {
                        // Expand the group
                        activity.junkItems[group].expanded = true
                        adapter.notifyItemRangeChanged(adapter.getGroupPosition(group), 1, null)
                        // Expanding inserts the group's child rows after the header.
                        adapter.expandGroup(group)
                        BusUtils.postSticky(for__2.new__4(byteArrayOf(), byteArrayOf()), ExpandArrowChange(true, group))
                    }
                }
            } catch (th: Throwable) {
                // ignore
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val fragment = this.target as PerAllAppsFragment
        // Index 0 gets the first string resource, and every other index gets the second.
        tab.setText(fragment.getString(if (i == 0) 2131755365 else 2131755599))
    }
}
