/*
 * Handles three broadcast actions; two hand off to work managers, and the middle one picks at most
 * one promotional notice and shows it. That branch reads four enable flags and two stored times,
 * checks cooldowns, computes the share of storage in use, and builds four ConfigLoader handlers
 * over the same Ref holders. A stored order string decides which handler is tried first, and a
 * resulting notice id other than -99 leads to showing it and writing back a time and a string.
 */
package app.norroria.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.norroria.cleaner.workmanager.DetectionWorkMgr
import app.norroria.cleaner.workmanager.ImportantNoticeWorkMgr
import com.blankj.utilcode.util.AppUtils
import com.google.gson.internal.for__2
import app.analytics.FileQuery
import app.analytics.NoticeManager
import app.analytics.StorageSizeUtils
import config.ConfigLoader10014
import config.ConfigLoader10015
import config.ConfigLoader10016
import config.ConfigLoader10017
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.storage.KeyValueStore

class TestNoticeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                DetectionWorkMgr.notifyIfDue(context)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                for__2.new__4(byteArrayOf(), byteArrayOf())
                // Both stored longs are treated as times and subtracted from the current time
                // below.
                val storageFullDelay = KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val featureDelay = KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val lastImportantTime = System.currentTimeMillis()
                val cpuNoticeEnabled = KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
                val batteryNoticeEnabled = KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
                val storageNoticeEnabled = KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
                val featurePromotionEnabled = KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
                // Since && binds tighter than ||, this reads (app installed && !cpuNoticeEnabled)
                // || !batteryNoticeEnabled || !storageNoticeEnabled || !featurePromotionEnabled,
                // so any one of the last three flags being false lets the branch continue even
                // when the app is absent.
                if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf())) && !cpuNoticeEnabled || !batteryNoticeEnabled || !storageNoticeEnabled || !featurePromotionEnabled) {
                    val hours24 = TimeUnit.HOURS.toMillis(24L)
                    val hours16 = TimeUnit.HOURS.toMillis(16L)
                    // Both cooldowns must have passed; for example, if storageFullDelay holds a
                    // time 20 hours ago, 20 h is not over 24 h and nothing is shown, whatever
                    // featureDelay holds.
                    if (lastImportantTime - storageFullDelay > hours24 && lastImportantTime - featureDelay > hours16) {
                        val totalSize = StorageSizeUtils.getTotalStorageSize(context)
                        // Percentage of storage in use
                        val storageStatus = (totalSize - StorageSizeUtils.getAvailableSize(context)) * 100.0f / totalSize
                        val noticeId = Ref.IntRef()
                        // -99 means no notice was chosen and is checked after the when.
                        noticeId.element = -99
                        val noticeTitle = Ref.ObjectRef<String>()
                        noticeTitle.element = ""
                        val noticeIcon = Ref.ObjectRef<String>()
                        noticeIcon.element = ""
                        val featureEvent = Ref.ObjectRef<String>()
                        featureEvent.element = ""
                        val storageLabel = Ref.ObjectRef<String>()
                        storageLabel.element = ""
                        val batteryThermalEnabledStatus = Ref.IntRef()
                        val storageFullDelayUpdated = Ref.ObjectRef<String>()
                        storageFullDelayUpdated.element = ""
                        val nonceB = Ref.ObjectRef<String>()
                        nonceB.element = ""
                        // All four handlers share these holders, and after the when only the
                        // holders are read, so what is shown comes entirely from what the invoked
                        // handler leaves in them; batteryThermalEnabledStatus starts at IntRef's
                        // default of 0.
                        val handlerForInstalledApp = ConfigLoader10014(noticeId, noticeTitle, context, noticeIcon, featureEvent, storageLabel, batteryThermalEnabledStatus, storageFullDelayUpdated, nonceB)
                        val handlerForNewMinVersion = ConfigLoader10015(noticeId, noticeTitle, context, noticeIcon, featureEvent, storageLabel, batteryThermalEnabledStatus, storageFullDelayUpdated, nonceB)
                        val handlerForKeyStorageEnabled = ConfigLoader10016(noticeId, noticeTitle, context, noticeIcon, featureEvent, storageLabel, batteryThermalEnabledStatus, storageFullDelayUpdated, nonceB)
                        val handlerForKeyCpuNotice = ConfigLoader10017(noticeId, noticeTitle, context, noticeIcon, featureEvent, storageLabel, batteryThermalEnabledStatus, storageFullDelayUpdated, nonceB)
                        // The stored order decides which notice is tried first.
                        when (KeyValueStore.getStringValue(for__2.new__4(byteArrayOf(), byteArrayOf()), "")) {
                            // Each branch is an else-if chain over the same four conditions in a
                            // different order, so at most one handler runs per broadcast; here
                            // storage comes first, then the above-70% case, then the installed
                            // app, then battery.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                                if (!storageNoticeEnabled) {
                                    handlerForKeyStorageEnabled.invoke()
                                } else if (!featurePromotionEnabled && storageStatus > 70.0f) {
                                    handlerForKeyCpuNotice.invoke()
                                } else if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf())) && !cpuNoticeEnabled) {
                                    handlerForInstalledApp.invoke()
                                } else if (!batteryNoticeEnabled) {
                                    handlerForNewMinVersion.invoke()
                                }
                            }
                            // Order here: battery, storage, the above-70% case, installed app.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                                if (!batteryNoticeEnabled) {
                                    handlerForNewMinVersion.invoke()
                                } else if (!storageNoticeEnabled) {
                                    handlerForKeyStorageEnabled.invoke()
                                } else if (!featurePromotionEnabled && storageStatus > 70.0f) {
                                    handlerForKeyCpuNotice.invoke()
                                } else if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf())) && !cpuNoticeEnabled) {
                                    handlerForInstalledApp.invoke()
                                }
                            }
                            // Order here: the above-70% case, installed app, battery, storage.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                                if (!featurePromotionEnabled && storageStatus > 70.0f) {
                                    handlerForKeyCpuNotice.invoke()
                                } else if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf())) && !cpuNoticeEnabled) {
                                    handlerForInstalledApp.invoke()
                                } else if (!batteryNoticeEnabled) {
                                    handlerForNewMinVersion.invoke()
                                } else if (!storageNoticeEnabled) {
                                    handlerForKeyStorageEnabled.invoke()
                                }
                            }
                            else -> {
                                // Any other stored value uses installed app, battery, storage,
                                // then the above-70% case.
                                if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf())) && !cpuNoticeEnabled) {
                                    handlerForInstalledApp.invoke()
                                } else if (!batteryNoticeEnabled) {
                                    handlerForNewMinVersion.invoke()
                                } else if (!storageNoticeEnabled) {
                                    handlerForKeyStorageEnabled.invoke()
                                } else if (!featurePromotionEnabled && storageStatus > 70.0f) {
                                    handlerForKeyCpuNotice.invoke()
                                }
                            }
                        }
                        // The outer check can pass while no handler matches: with only
                        // featurePromotionEnabled false and storage at 60%, every chain ends
                        // without a call and the id stays -99.
                        val shownNoticeId = noticeId.element
                        if (shownNoticeId != -99) {
                            NoticeManager.showNotice(
                                context,
                                FileQuery(
                                    shownNoticeId,
                                    "",
                                    noticeTitle.element as CharSequence,
                                    noticeIcon.element as CharSequence,
                                    featureEvent.element as CharSequence,
                                    storageLabel.element,
                                    batteryThermalEnabledStatus.element,
                                    false,
                                    System.currentTimeMillis()
                                ),
                                nonceB.element
                            )
                            // These writes happen only when a notice was shown; the long is the
                            // current time and the string is whatever the handler left in
                            // storageFullDelayUpdated, which starts out empty.
                            KeyValueStore.putLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                            KeyValueStore.putStringValue(for__2.new__4(byteArrayOf(), byteArrayOf()), storageFullDelayUpdated.element)
                        }
                    }
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                ImportantNoticeWorkMgr.showImportantNotice(context)
            }
        }
    }
}
