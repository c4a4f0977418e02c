/*
 * Builds the settings screen by inflating the layout, resolving its child views into a
 * SettingsBinding, and wiring each row to an action. The actions are sharing the app, opening the
 * policy or agreement page in WebActivity, and starting the feedback, language or material
 * screens. Binding must finish before any listener is attached, because every row is reached
 * through the binding. One switch mirrors a stored boolean: it is read once at creation and
 * written back on every toggle.
 */
package app.norroria.cleaner.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.views.DebouncedClicks
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.layout.binding.SettingsBinding
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import com.tencent.mmkv.MMKV
import app.storage.KeyValueStore
import util.NotificationChannels
import app.views.ViewFinder
import app.views.ActivityTransitions

class SettingsActivity : BaseActivity() {

    /**
     * Set once in onCreate; getToolbar reads it, so the binding has to exist before that call.
     */
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkStatusFont = true
        val view = layoutInflater.inflate(2131492926, null, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = 2131296636
        // Each lookup first updates missingId and then leaves the labelled block with null if the
        // view is absent, so the thrown exception names the first missing view.
        val inflated = run bind@{
            val layout = ViewFinder.findChildViewById(2131296636, view) as LinearLayout? ?: return@bind null
            missingId = 2131296803
            val layout1 = ViewFinder.findChildViewById(2131296803, view) as LinearLayout? ?: return@bind null
            missingId = 2131296878
            val compat = ViewFinder.findChildViewById(2131296878, view) as SwitchCompat? ?: return@bind null
            missingId = 2131296879
            // Looked up only to check that it exists; the result is not kept in the binding.
            ViewFinder.findChildViewById(2131296879, view) as RelativeLayout? ?: return@bind null
            missingId = 2131296930
            val layout2 = ViewFinder.findChildViewById(2131296930, view) as LinearLayout? ?: return@bind null
            missingId = 2131297003
            val layout3 = ViewFinder.findChildViewById(2131297003, view) as LinearLayout? ?: return@bind null
            missingId = 2131297007
            val layout4 = ViewFinder.findChildViewById(2131297007, view) as LinearLayout? ?: return@bind null
            missingId = 2131297116
            val layout5 = ViewFinder.findChildViewById(2131297116, view) as LinearLayout? ?: return@bind null
            missingId = 2131297149
            val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar? ?: return@bind null
            missingId = 2131297211
            ViewFinder.findChildViewById(2131297211, view) as ImageView? ?: return@bind null
            missingId = 2131297222
            ViewFinder.findChildViewById(2131297222, view) as LinearLayout? ?: return@bind null
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // with ClassCastException instead of taking the null path.
            SettingsBinding(
                view as ConstraintLayout,
                layout,
                layout1,
                compat,
                layout2,
                layout3,
                layout4,
                layout5,
                toolbar
            )
        } ?: throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId)
        )
        binding = inflated
        setContentView(view)
        // Builds a typed send intent whose text joins a formatted string with this package name,
        // shows it in a chooser, and records the open time only if launching did not throw.
        DebouncedClicks.setOnClick(binding.itemThreeLayout) {
            val context: Context = this
            try {
                val intent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                intent.type = for__2.new__4(byteArrayOf(), byteArrayOf())
                intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 2131755597)
                intent.putExtra(
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    context.getString(2131755612, context.getString(2131755198)) +
                        for__2.new__4(byteArrayOf(), byteArrayOf()) + context.packageName
                )
                context.startActivity(Intent.createChooser(intent, context.getString(2131755626)))
                NotificationChannels.updateLastOpenTime()
            } catch (e: Exception) {
                // Sharing failures are ignored
            }
        }
        DebouncedClicks.setOnClick(binding.itemLayout) {
            WebActivity.WebActivityLauncher.start(
                this,
                getString(R.string.setting_policy),
                getString(R.string.setting_policy_url)
            )
        }
        DebouncedClicks.setOnClick(binding.itemFourLayout) {
            WebActivity.WebActivityLauncher.start(
                this,
                getString(R.string.setting_agreement),
                getString(R.string.setting_agreement_url)
            )
        }

        DebouncedClicks.setOnClick(binding.topLayout) {
            ActivityUtils.startActivity(FeedbackActivity::class.java)
            ActivityTransitions.forward(this)
        }
        // This row and the next attach a plain click listener rather than going through
        // DebouncedClicks.
        binding.sectionLayout.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.itemTwoLayout.setOnClickListener {
            startActivity(Intent(this, MaterialListActivity::class.java))
        }
        // When MMKV is available, the value is read with a default of true, so a key never written
        // shows the switch on; if KeyValueStore.mmkv is null, the switch shows off.
        val energyKey = for__2.new__4(byteArrayOf(), byteArrayOf())
        val storage: MMKV? = KeyValueStore.mmkv
        val energy = if (storage != null) storage.decodeBool(energyKey, true) else false
        binding.enableSwitch.isChecked = energy
        // Every toggle is written back under the same key, so the next onCreate shows the last
        // state.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            KeyValueStore.putBooleanValue(energyKey, isChecked)
        }
    }

    /**
     * Reading the lateinit binding before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun getToolbar(): View {
        return binding.toolbar
    }
}
