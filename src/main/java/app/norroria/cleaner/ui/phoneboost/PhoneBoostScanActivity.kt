/*
 * Runs a phone-boost scan screen: it binds its views by hand, plays a scanning animation, then
 * either lists apps for the user to pick or, when none come back, goes straight to
 * PhoneBoostingActivity. onCreate builds the binding and calls startScan if
 * AuthorityUtils.isOpAllowed passes; otherwise it shows a ConfirmDialog, which onResume dismisses
 * once the check passes. startScan loads the app list off the main thread, steps the progress view
 * through 100 ticks, then wires the list and its controls. updateSelectionUi needs binding and
 * scanResults set first, and syncs the label, checkbox and button with the current selection.
 */
package app.norroria.cleaner.ui.phoneboost

import actions.DialogNegativeAction
import actions.DialogPositiveAction
import actions.ItemCheckAction
import actions.SelectAllAction
import ui.clicks.ItemListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanningView
import bindings.ScanResultBinding
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.views.DebouncedClicks
import app.analytics.AppListHelper
import databinding.ScreenBinding
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cleaner.scan.CheckedChangeListener
import listeners.ClickAction
import listeners.ViewClickListener
import app.model.LinkPreview
import app.analytics.AuthorityUtils
import app.views.ViewFinder
import java.util.ArrayList

class PhoneBoostScanActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    /**
     * Assigned only when a scan returns a non-empty list, so it stays uninitialized on the empty
     * path.
     */
    lateinit var scanAdapter: ItemListAdapter
    var dialog: ConfirmDialog? = null
    /**
     * Recomputed from the enabled flags in updateSelectionUi and not updated anywhere else.
     */
    var selectedCount: Int = 0
    /**
     * Replaced wholesale by startScan; each entry's enabled flag is what counts as selected.
     */
    var scanResults: ArrayList<LinkPreview> = ArrayList()

    fun getLayoutRoot(): View? = null

    override fun getToolbar(): View = binding.toolbar

    companion object {
        const val ZERO_COUNT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attach false, so root itself becomes the content view in
        // setContentView.
        val root = layoutInflater.inflate(2131492917, null, false)

        // Bind the views by hand; a missing view ends in a NullPointerException naming its id
        var rootMissingId = 2131296916
        // rootMissingId is set to each id just before its lookup, so a failed lookup leaves that
        // id for the exception message; for example, if the scanning view is absent, rootMissingId
        // holds 2131296943 when the throw runs.
        binding = run screen@{
            val contentView = ViewFinder.findChildViewById(2131296916, root) ?: return@screen null
            var contentMissingId = 2131296384
            // The inner layout is bound in its own run block, so a missing inner view throws here
            // with contentMissingId rather than returning null to the outer block.
            val resultLayout = run content@{
                val firstText = ViewFinder.findChildViewById(2131296384, contentView) as TextView?
                    ?: return@content null
                contentMissingId = 2131296387
                val secondText = ViewFinder.findChildViewById(2131296387, contentView) as TextView?
                    ?: return@content null
                contentMissingId = 2131296447
                val boostButton = ViewFinder.findChildViewById(2131296447, contentView) as AppCompatButton?
                    ?: return@content null
                contentMissingId = 2131296911
                val recyclerView = ViewFinder.findChildViewById(2131296911, contentView) as RecyclerView?
                    ?: return@content null
                contentMissingId = 2131296962
                val selectAllCheckBox = ViewFinder.findChildViewById(2131296962, contentView) as AppCompatCheckBox?
                    ?: return@content null
                contentMissingId = 2131296963
                val selectAllRow = ViewFinder.findChildViewById(2131296963, contentView) as LinearLayout?
                    ?: return@content null
                contentMissingId = 2131296978
                val thirdText = ViewFinder.findChildViewById(2131296978, contentView) as TextView?
                    ?: return@content null
                // contentView is cast to ConstraintLayout, so a view of another type fails with
                // ClassCastException instead of the NullPointerException above.
                ScanResultBinding(
                    contentView as ConstraintLayout, firstText, secondText, boostButton, recyclerView,
                    selectAllCheckBox, selectAllRow, thirdText
                )
            } ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) +
                    contentView.resources.getResourceName(contentMissingId)
            )
            rootMissingId = 2131296943
            val scanningView = ViewFinder.findChildViewById(2131296943, root) as ScanningView?
                ?: return@screen null
            rootMissingId = 2131297097
            val toolbar = ViewFinder.findChildViewById(2131297097, root) as Toolbar?
                ?: return@screen null
            ScreenBinding(root as ConstraintLayout, resultLayout, scanningView, toolbar, 1)
        } ?: throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(rootMissingId)
        )
        setContentView(root)

        // The animation starts before the permission check, so it also runs behind the dialog.
        binding.scanningView.startScan(-1)

        // When the check fails, nothing here starts a scan; only the dialog is shown.
        if (AuthorityUtils.isOpAllowed(this)) {
            startScan()
        } else {
            dialog = ConfirmDialog(
                this,
                getString(2131755297),
                null,
                getString(2131755049),
                getString(2131755039),
                DialogPositiveAction(this),
                DialogNegativeAction(this)
            )
            dialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (AuthorityUtils.isOpAllowed(this)) {
            // This only closes the dialog; it does not start a scan itself.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
    }

    fun startScan() {
        scope.launch {
            // Load the apps to show before playing the scan progress
            scanResults = withContext(Dispatchers.IO) {
                if (AuthorityUtils.isOpAllowed(this@PhoneBoostScanActivity)) {
                    AppListHelper.listRecentApps(this@PhoneBoostScanActivity)
                } else {
                    // Without the permission, user apps are used instead, copied into a new
                    // ArrayList to match the field's type.
                    ArrayList(AppListHelper.getUserApps(this@PhoneBoostScanActivity))
                }
            }

            // 100 steps of 40 ms each take about 4 seconds and end with progress at 100, on top of
            // the loading time above.
            var progress = 0
            repeat(100) {
                binding.scanningView.setProgress(++progress)
                delay(40)
            }

            if (scanResults.isNotEmpty()) {
                binding.scanningView.visibility = View.GONE
                binding.resultLayout.rootLayout.visibility = View.VISIBLE
                binding.resultLayout.countText.text = scanResults.size.toString()

                // One SelectAllAction instance is shared by the row click and the checkbox
                // listener.
                val selectAll = SelectAllAction(this@PhoneBoostScanActivity)
                binding.resultLayout.selectAllRow.setOnClickListener(
                    ViewClickListener(2, this@PhoneBoostScanActivity, selectAll)
                )
                binding.resultLayout.selectAllCheckBox.setOnCheckedChangeListener(
                    CheckedChangeListener(selectAll, 2)
                )
                DebouncedClicks.setOnClick(
                    binding.resultLayout.boostButton,
                    ClickAction(this@PhoneBoostScanActivity, 9)
                )
                binding.resultLayout.recyclerView.layoutManager =
                    LinearLayoutManager(this@PhoneBoostScanActivity, LinearLayoutManager.VERTICAL, false)
                scanAdapter = ItemListAdapter(
                    this@PhoneBoostScanActivity,
                    scanResults,
                    ItemCheckAction(this@PhoneBoostScanActivity)
                )
                binding.resultLayout.recyclerView.adapter = scanAdapter
                // Syncs the count label, checkbox and button with the freshly loaded list before
                // the user interacts.
                updateSelectionUi()
            } else {
                // With nothing to show, the next screen gets an empty string array, and finish
                // removes this screen from the back stack.
                val intent = Intent(this@PhoneBoostScanActivity, PhoneBoostingActivity::class.java).apply {
                    putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), ArrayList<String>().toTypedArray())
                }
                ActivityUtils.startActivity(intent)
                finish()
            }
        }
    }

    fun updateSelectionUi() {
        // For example, 3 of 5 entries enabled gives selectedCount 3, an unchecked select-all box
        // and an enabled boost button.
        selectedCount = scanResults.count { it.enabled }
        binding.resultLayout.selectAllText.text = buildString {
            // The label prefix comes from one of two string resources, chosen by the same
            // permission check used in startScan.
            append(if (!AuthorityUtils.isOpAllowed(this@PhoneBoostScanActivity)) {
                getString(2131755308) + for__2.new__4(byteArrayOf(), byteArrayOf())
            } else {
                getString(2131755077) + for__2.new__4(byteArrayOf(), byteArrayOf())
            })
            append(selectedCount)
            append(')')
        }
        // Changing isChecked here fires the listener set in startScan, so SelectAllAction also
        // receives these programmatic changes.
        binding.resultLayout.selectAllCheckBox.isChecked = selectedCount == scanResults.size
        // The boost button is disabled whenever nothing is selected, including when every entry is
        // cleared.
        binding.resultLayout.boostButton.isEnabled = selectedCount > 0
    }
}
