/*
 * Tests the battery screens against state that lives in static fields. Before each test the level
 * history and charge statistics in AppHelper and BatteryInfo are cleared, because static fields
 * outlive a single test. Level changes go straight to BatteryReceiver.recordBatteryState and time
 * moves through ShadowSystemClock, so the estimate on the info screen can be traced from known
 * steps. The history screen is filled by setting BatteryInfo's beans directly.
 */
package app.norroria.cleaner

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import app.norroria.cleaner.bean.ChargeHistoryBean
import app.norroria.cleaner.bean.ChargeTimesBean
import app.norroria.cleaner.receiver.BatteryReceiver
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.widget.PowerModeItemView
import app.storage.KeyValueStore
import androidx.appcompat.widget.AppCompatCheckBox
import battery.BatteryInfo
import helper.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Battery info, charge history, the charging screen and the power-saving modes. */
class BatteryTest : AppTest() {

    /** A fresh process: no level history, no charge statistics. */
    @Before
    fun freshBatteryState() {
        // Every counter and cached value goes back to its start, so a level recorded by one test
        // cannot turn into a timed step in the next.
        AppHelper.mCharging = false
        AppHelper.mInitialized = false
        AppHelper.mStartCount = 0
        AppHelper.tmpLongs.fill(0)
        AppHelper.mLevel = 0
        BatteryInfo.chargeTimes = null
        BatteryInfo.chargeHistory = null
    }

    private fun allowOp(op: String) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @Test
    fun batteryInfoEstimatesTheTimeLeftFromTheLevel() {
        // With no earlier reading there is no measured step, so the estimate for level 50 is 50 ×
        // 6 = 300 minutes, shown as 5 hours and 0 minutes.
        BatteryReceiver.recordBatteryState(50, 3, 0)
        val info = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        runFor(1)
        // no measured step yet: 6 minutes per percent
        assertEquals("5", (info.binding.lottieView.requestProvider as TextView).text.toString())
        assertEquals("0", (info.binding.lottieView.contextProvider as TextView).text.toString())
    }

    @Test
    fun batteryInfoAveragesTheMeasuredLevelSteps() {
        BatteryReceiver.recordBatteryState(60, 2, 1) // plugged: steps are timed from here
        BatteryReceiver.recordBatteryState(60, 2, 1)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        BatteryReceiver.recordBatteryState(58, 2, 1) // two steps in 10 minutes
        val info = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        runFor(1)
        // 5 minutes per percent x 58 % = 4 h 50 min
        assertEquals("4", (info.binding.lottieView.requestProvider as TextView).text.toString())
        assertEquals("50", (info.binding.lottieView.contextProvider as TextView).text.toString())
    }

    @Test
    fun chargeHistoryShowsTheCountsAndTheLastSession() {
        BatteryInfo.chargeTimes = ChargeTimesBean(4, 2, 1)
        // The last session lasted 90 × 60 000 ms = 90 minutes, which the title shows as 1 and 30
        // around two string resources; the summary joins the values 80 and 35 into 8035%.
        BatteryInfo.chargeHistory = ChargeHistoryBean(1, 2, 35, 90 * 60_000L, 80)
        val history = Robolectric.buildActivity(ChargeHistoryActivity::class.java).setup().get()
        runFor(1)
        val b = history.binding
        assertEquals(listOf("4", "2", "1"), listOf(b.authorView, b.dateView, b.footerLabel).map { it.text.toString() })
        assertEquals(history.getString(2131755327), b.tagView.text.toString())
        assertEquals("1" + history.getString(2131755358) + "30" + history.getString(2131755432), b.titleView.text.toString())
        assertEquals("8035%", b.summaryView.text.toString())
    }

    /** Every hidden preference key is "": the power-saving screen's settings and the tools tab's flag lie under charge history's keys. */
    @Test
    fun chargeHistoryOpensFromTheToolsTabAfterOtherScreensSavedSettings() {
        // The power-saving screen is only set up and then dropped: its start-up writes are what
        // the later zero counts have to survive.
        Robolectric.buildActivity(PowerSavingActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2)
        // Drains the start-up intents so that nextStarted() then returns only the one launched by
        // panelC's tap.
        while (nextStarted() != null) Unit
        main.supportFragmentManager.fragments.filterIsInstance<ToolkitFragment>().single().binding.panelC.performClick()
        val history = Robolectric.buildActivity(ChargeHistoryActivity::class.java, nextStarted()).setup().get()
        runFor(1)
        val b = history.binding
        assertEquals(listOf("0", "0", "0"), listOf(b.authorView, b.dateView, b.footerLabel).map { it.text.toString() })
    }

    @Test
    fun chargingScreenOpensOnPowerAndLeadsHome() {
        // The intent carries FLAG_ACTIVITY_NEW_TASK, which any start from outside an activity
        // needs, matching how the charging screen opens when power connects.
        val charging = Robolectric.buildActivity(
            ChargingActivity::class.java,
            Intent(app, ChargingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ).setup().get()
        charging.findViewById<View>(2131296668).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component?.className)
    }

    @Test
    fun powerSavingAppliesTheChosenMode() {
        allowOp(AppOpsManager.OPSTR_WRITE_SETTINGS)
        // lastClickTime is cleared so that the tap on the mode item is not dropped by a click
        // guard left over from an earlier tap.
        KeyValueStore.lastClickTime = 0
        val saving = Robolectric.buildActivity(PowerSavingActivity::class.java).setup().get()
        val daytime = saving.binding.fourthView as PowerModeItemView
        daytime.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val texts = shownTexts(dialog.window!!.decorView)
        // The dialog's shown texts are passed as the failure message, so a failure prints what the
        // dialog actually displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf(saving.getString(2131755355), "2" + saving.getString(2131755432))))
        // Confirming the dialog applies the mode and ticks the item's checkbox.
        dialog.findViewById<View>(2131296260).performClick()
        assertTrue((daytime.binding.fourth as AppCompatCheckBox).isChecked)
    }
}
