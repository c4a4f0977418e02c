/*
 * A scan result panel: a list of scanned items, a select-all check box, a title that counts the
 * enabled items, an action button and a permission card. bind loads the items, sets the texts and
 * wires every listener, then calls updateSummary. updateSummary derives the count, the title, the
 * check box and the button state from items. Click and check handlers are action objects built
 * with this view. The onBoost and onUsageGrant callbacks are stored here but not called in this
 * class.
 */
package app.norroria.cleaner.ui.widget

import app.views.ViewFinder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AuthorityUtils

import app.layout.binding.HomeContentBinding

import app.model.LinkPreview

import app.norroria.cleaner.R

import app.cleaner.scan.CheckedChangeListener
import app.cleaner.scan.ViewClickDispatcher
import app.views.DebouncedClicks
import scanresult.ConfirmClearAction
import scanresult.RefreshAction
import scanresult.SelectAllAction
import scanresult.SelectionChangedAction
import ui.clicks.ItemListAdapter

class ScanResultView : ConstraintLayout {
    /**
     * The number of items whose enabled flag is true, as of the last updateSummary. It starts at
     * 0.
     */
    var selectedCount = 0

    lateinit var binding: HomeContentBinding
    var adapter: ItemListAdapter? = null
    /**
     * Owned by this view. bind clears and refills it, and this same list object is passed to
     * ItemListAdapter.
     */
    val items = ArrayList<LinkPreview>()
    /**
     * Set by bind from its description argument. It is used as the title prefix only while the
     * usage permission is allowed.
     */
    var summaryText = ""
    /**
     * Stored callbacks. Nothing in this class invokes them.
     */
    var onBoost: (() -> Unit)? = null
    var onUsageGrant: (() -> Unit)? = null

    companion object {
        const val NO_SELECTION = 0
    }


    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    // Inflates the layout and binds its child views; a missing view ends in an exception naming it
    fun initViews() {
        val view = LayoutInflater.from(context).inflate(2131493033, this)
        var missingId = 2131296388
        val labelView = ViewFinder.findChildViewById(2131296388, view) as TextView?
        if (labelView != null) {
            missingId = 2131296457
            val button = ViewFinder.findChildViewById(2131296457, view) as AppCompatButton?
            if (button != null) {
                missingId = com.blankj.utilcode.R.id.content
                val contentView =
                    ViewFinder.findChildViewById(com.blankj.utilcode.R.id.content, view) as TextView?
                if (contentView != null) {
                    missingId = 2131296672
                    val detailView = ViewFinder.findChildViewById(2131296672, view) as TextView?
                    if (detailView != null) {
                        missingId = 2131296673
                        val detailLayout =
                            ViewFinder.findChildViewById(2131296673, view) as ConstraintLayout?
                        if (detailLayout != null) {
                            missingId = 2131296943
                            val recyclerView =
                                ViewFinder.findChildViewById(2131296943, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131296998
                                val checkBox =
                                    ViewFinder.findChildViewById(2131296998, view) as AppCompatCheckBox?
                                if (checkBox != null) {
                                    missingId = 2131296999
                                    val checkLayout =
                                        ViewFinder.findChildViewById(2131296999, view) as LinearLayout?
                                    if (checkLayout != null) {
                                        missingId = 2131297211
                                        val hintView =
                                            ViewFinder.findChildViewById(2131297211, view) as TextView?
                                        if (hintView != null) {
                                            missingId = 2131297222
                                            val hintImage =
                                                ViewFinder.findChildViewById(2131297222, view) as ImageView?
                                            if (hintImage != null) {
                                                missingId = 2131297233
                                                val statusView =
                                                    ViewFinder.findChildViewById(2131297233, view) as TextView?
                                                if (statusView != null) {
                                                    missingId = 2131297244
                                                    // Thirteen child ids are checked in order. These
                                                    // last two are only tested for presence and are not
                                                    // kept in the binding.
                                                    if ((ViewFinder.findChildViewById(2131297244, view) as ImageView?) != null) {
                                                        missingId = 2131297255
                                                        if ((ViewFinder.findChildViewById(2131297255, view) as ImageView?) != null) {
                                                            binding = HomeContentBinding(
                                                                view as ConstraintLayout,
                                                                labelView, button, contentView, detailView,
                                                                detailLayout, recyclerView, checkBox,
                                                                checkLayout, hintView, hintImage, statusView
                                                            )
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }

    /**
     * Recounts the selection from items and redraws the title, check box and button, so call it
     * after any change to items or their enabled flags. Example: 5 items, 2 of them enabled,
     * permission allowed. The title becomes summaryText, then the appended constant string, then
     * "2)". The check box is unchecked since 2 is not 5, and the button is enabled since 2 > 0.
     */
    fun updateSummary() {
        val selectedItems = ArrayList<LinkPreview>()
        for (next in items) {
            if (next.enabled) {
                selectedItems.add(next)
            }
        }
        selectedCount = selectedItems.size
        // Without the permission, the permission_warn text replaces summaryText as the title
        // prefix. The count suffix is the same in both branches.
        val stringBuilder: StringBuilder = if (!AuthorityUtils.isOpAllowed(context)) {
            val builder = StringBuilder()
            builder.append(context.getString(R.string.permission_warn))
            builder.append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
            builder
        } else {
            val builder = StringBuilder()
            builder.append(summaryText)
            builder.append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
            builder
        }
        // The count and closing parenthesis are appended after either branch.
        stringBuilder.append(selectedCount).append(')')
        binding.titleText.text = stringBuilder.toString()
        // With an empty list, 0 equals 0, so the box shows checked while the button is disabled.
        binding.enableCheckBox.isChecked = selectedCount == items.size
        binding.actionButton.isEnabled = selectedCount > 0
    }

    /** Shows the scanned [apps] with the screen's icon and texts, as the CPU-cooler scan fills it. */
    fun bind(apps: ArrayList<LinkPreview>, iconRes: Int, footerLabel: String, title: String, doneLabel: String,
             description: String, scanLabel: String) {
        // bind replaces the item contents, resets every listener and builds a new adapter, so
        // calling it again rebinds from scratch.
        summaryText = description
        items.clear()
        // Elements are copied in, so later additions or removals on the caller's list do not
        // change items.
        items.addAll(apps)
        binding.valueText.text = scanLabel
        binding.rootLayout.visibility = View.VISIBLE
        binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        binding.subtitleText.text = title
        binding.footerText.text = footerLabel
        binding.statusText.text = doneLabel
        // The card's visibility is decided only here, at bind time. It is shown while isOpAllowed
        // is false, the same check that picks the title prefix.
        binding.cardLayout.visibility = if (AuthorityUtils.isOpAllowed(context)) View.GONE else View.VISIBLE
        DebouncedClicks.setOnClick(binding.cardLayout, ConfirmClearAction(this))
        val selectAll = SelectAllAction(this)
        // The footer row and the check box share one SelectAllAction. The 3 and 2 are passed to
        // the dispatcher and the listener as they are.
        binding.footerLayout.setOnClickListener(ViewClickDispatcher(3, this, selectAll))
        binding.enableCheckBox.setOnCheckedChangeListener(CheckedChangeListener(selectAll, 2))
        DebouncedClicks.setOnClick(binding.actionButton, SelectionChangedAction(this))
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every bind over the items list, with a RefreshAction tied to
        // this view.
        adapter = ItemListAdapter(context, items, RefreshAction(this))
        binding.recyclerList.adapter = adapter
        // Called last so the title, check box and button reflect the items just loaded.
        updateSummary()
    }

    /**
     * The var onUsageGrant already generates a JVM setter with this name and signature, so JvmName
     * avoids a platform declaration clash. Unlike the property setter, this one takes no null.
     */
    @JvmName("listenUsageGrant")
    fun setOnUsageGrant(onUsageGrant: () -> Unit) {
        this.onUsageGrant = onUsageGrant
    }

    /**
     * Renamed for the same clash with the onBoost property setter.
     */
    @JvmName("listenBoost")
    fun setOnBoost(onBoost: () -> Unit) {
        this.onBoost = onBoost
    }
}
