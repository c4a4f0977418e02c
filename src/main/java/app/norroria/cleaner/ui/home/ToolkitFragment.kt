/*
 * Inflates the toolkit layout, checks that each of a chain of views is present, wraps the root and
 * eight of those views in a ContainerBinding, and attaches click listeners to seven of the bound
 * views. Lookups run in a fixed order, and the first missing view stops the method with a
 * NullPointerException, so no partly bound view is ever returned. onResume depends on the binding
 * set there: it styles the status bar against binding.divider, logs an event, turns off a flag on
 * MainActivity's second tab, and writes false to the key-value store on every resume.
 */
package app.norroria.cleaner.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment

import ui.clicks.ClickDispatcher

import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar

import app.layout.binding.ContainerBinding

import app.views.ViewFinder

import app.home.ui.ToolkitChargeAppCleanerListener
import app.home.ui.ToolkitNavClickListener
import app.home.ui.ToolkitPermissionListener

import app.storage.KeyValueStore

import app.analytics.EventLogger

/**
 * Fragment whose only state is the binding made in onCreateView; every listener attached there
 * receives this fragment.
 */
class ToolkitFragment : BaseFragment() {

    /**
     * Set once near the end of onCreateView; reading it earlier, as onResume would if it ran
     * first, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerBinding

    /**
     * Gets its result by walking a nested if chain, one level per view, and returning only from
     * the innermost level; each level that fails falls through to the throw just after its block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view of the layout must be present; a missing one fails with its resource name
        val root = inflater.inflate(R.layout.nav_graph, container, false)
        // A cast written as "as ImageView?" still throws ClassCastException when a view exists
        // under this id but is another type, so the chain checks types as well as presence.
        val iconNotch = ViewFinder.findChildViewById(R.id.icon_notch, root) as ImageView?
        if (iconNotch != null) {
            // Each lookup searches within root, so views may sit anywhere under the inflated root,
            // not only as its direct children.
            val divider = ViewFinder.findChildViewById(R.id.divider, root) as ConstraintLayout?
            if (divider != null) {
                val panelA = ViewFinder.findChildViewById(R.id.panel_a, root) as ConstraintLayout?
                if (panelA != null) {
                    val imgCard = ViewFinder.findChildViewById(R.id.img_card, root) as ImageView?
                    if (imgCard != null) {
                        val nav = ViewFinder.findChildViewById(R.id.nav, root) as ConstraintLayout?
                        if (nav != null) {
                            val panelC = ViewFinder.findChildViewById(R.id.panel_c, root) as ConstraintLayout?
                            if (panelC != null) {
                                // iv_battery, iv_warning and the other image and text views are
                                // looked up only to confirm they exist; none of them is passed on
                                // below.
                                val ivBattery = ViewFinder.findChildViewById(R.id.iv_battery, root) as ImageView?
                                if (ivBattery != null) {
                                    val ivWarning = ViewFinder.findChildViewById(R.id.iv_warning, root) as ImageView?
                                    if (ivWarning != null) {
                                        val header = ViewFinder.findChildViewById(R.id.header, root) as ConstraintLayout?
                                        if (header != null) {
                                            // footer is the only lookup without a cast, so any
                                            // view type with this id gets through and reaches
                                            // ContainerBinding as found.
                                            val footer = ViewFinder.findChildViewById(R.id.footer, root)
                                            if (footer != null) {
                                                val sidebar = ViewFinder.findChildViewById(R.id.sidebar, root) as ConstraintLayout?
                                                if (sidebar != null) {
                                                    val body = ViewFinder.findChildViewById(R.id.body, root) as ConstraintLayout?
                                                    if (body != null) {
                                                        val panelB = ViewFinder.findChildViewById(R.id.panel_b, root) as ConstraintLayout?
                                                        if (panelB != null) {
                                                            val tvBrandMark = ViewFinder.findChildViewById(R.id.tv_brand_mark, root) as TextView?
                                                            if (tvBrandMark != null) {
                                                                val ivBrandMark = ViewFinder.findChildViewById(R.id.iv_brand_mark, root) as ImageView?
                                                                if (ivBrandMark != null) {
                                                                    val tvBrand = ViewFinder.findChildViewById(R.id.tv_brand, root) as TextView?
                                                                    if (tvBrand != null) {
                                                                        val tvSubtitle = ViewFinder.findChildViewById(R.id.tv_subtitle, root) as TextView?
                                                                        if (tvSubtitle != null) {
                                                                            val tvPrimaryAction = ViewFinder.findChildViewById(R.id.tv_primary_action, root) as TextView?
                                                                            if (tvPrimaryAction != null) {
                                                                                val tvSecondaryAction = ViewFinder.findChildViewById(R.id.tv_secondary_action, root) as TextView?
                                                                                if (tvSecondaryAction != null) {
                                                                                    val tvScore = ViewFinder.findChildViewById(R.id.tv_score, root) as TextView?
                                                                                    if (tvScore != null) {
                                                                                        val ivPanelTop = ViewFinder.findChildViewById(R.id.iv_panel_top, root) as ImageView?
                                                                                        if (ivPanelTop != null) {
                                                                                            val ivPanelBottom = ViewFinder.findChildViewById(R.id.iv_panel_bottom, root) as ImageView?
                                                                                            if (ivPanelBottom != null) {
                                                                                                val ivPanelAction = ViewFinder.findChildViewById(R.id.iv_panel_action, root) as ImageView?
                                                                                                if (ivPanelAction != null) {
                                                                                                    // root is cast to ConstraintLayout here, so the
                                                                                                    // layout's root element must be a ConstraintLayout
                                                                                                    // or this throws ClassCastException after every
                                                                                                    // lookup has passed.
                                                                                                    val permissionBinding = ContainerBinding(
                                                                                                        root as ConstraintLayout,
                                                                                                        divider,
                                                                                                        panelA,
                                                                                                        nav,
                                                                                                        panelC,
                                                                                                        header,
                                                                                                        footer,
                                                                                                        sidebar,
                                                                                                        body
                                                                                                    )
                                                                                                    // The field must be assigned before the next lines,
                                                                                                    // which reach panelA, panelC, header, footer,
                                                                                                    // sidebar and body through binding.
                                                                                                    binding = permissionBinding
                                                                                                    // Each of the three Toolkit listener classes is
                                                                                                    // attached to two views, first with 0 and then with
                                                                                                    // 1: nav and footer, panelA and sidebar, panelC and
                                                                                                    // body.
                                                                                                    nav.setOnClickListener(ToolkitNavClickListener(this, 0))
                                                                                                    binding.panelA.setOnClickListener(ToolkitPermissionListener(this, 0))
                                                                                                    binding.panelC.setOnClickListener(ToolkitChargeAppCleanerListener(this, 0))
                                                                                                    // header is the only view handled by
                                                                                                    // ClickDispatcher, which gets this fragment and 11.
                                                                                                    binding.header.setOnClickListener(ClickDispatcher(this, 11))
                                                                                                    binding.footer.setOnClickListener(ToolkitNavClickListener(this, 1))
                                                                                                    binding.sidebar.setOnClickListener(ToolkitPermissionListener(this, 1))
                                                                                                    binding.body.setOnClickListener(ToolkitChargeAppCleanerListener(this, 1))
                                                                                                    // Returns the binding's root, so the view hierarchy
                                                                                                    // the fragment shows is the one the binding and its
                                                                                                    // listeners refer to.
                                                                                                    return binding.root
                                                                                                }

                                                                                                // Reached when every earlier view was found but
                                                                                                // iv_panel_action was not; the message is the
                                                                                                // for__2.new__4 result followed by the full name
                                                                                                // from getResourceName, in the form
                                                                                                // package:id/iv_panel_action.
                                                                                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                                    root.resources.getResourceName(R.id.iv_panel_action)
                                                                                                ))
                                                                                            }

                                                                                            // Each throw from here outward belongs to the lookup
                                                                                            // one level further out, so the message always names
                                                                                            // the first view in lookup order that is missing.
                                                                                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                                root.resources.getResourceName(R.id.iv_panel_bottom)
                                                                                            ))
                                                                                        }

                                                                                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                            root.resources.getResourceName(R.id.iv_panel_top)
                                                                                        ))
                                                                                    }

                                                                                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                        root.resources.getResourceName(R.id.tv_score)
                                                                                    ))
                                                                                }

                                                                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                    root.resources.getResourceName(R.id.tv_secondary_action)
                                                                                ))
                                                                            }

                                                                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                                root.resources.getResourceName(R.id.tv_primary_action)
                                                                            ))
                                                                        }

                                                                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                            root.resources.getResourceName(R.id.tv_subtitle)
                                                                        ))
                                                                    }

                                                                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                        root.resources.getResourceName(R.id.tv_brand)
                                                                    ))
                                                                }

                                                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                    root.resources.getResourceName(R.id.iv_brand_mark)
                                                                ))
                                                            }

                                                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                                root.resources.getResourceName(R.id.tv_brand_mark)
                                                            ))
                                                        }

                                                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                            root.resources.getResourceName(R.id.panel_b)
                                                        ))
                                                    }

                                                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                        root.resources.getResourceName(R.id.body)
                                                    ))
                                                }

                                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                    root.resources.getResourceName(R.id.sidebar)
                                                ))
                                            }

                                            // footer has no cast, so only its absence, not its
                                            // type, leads here.
                                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                                root.resources.getResourceName(R.id.footer)
                                            ))
                                        }

                                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                            root.resources.getResourceName(R.id.header)
                                        ))
                                    }

                                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                        root.resources.getResourceName(R.id.iv_warning)
                                    ))
                                }

                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                    root.resources.getResourceName(R.id.iv_battery)
                                ))
                            }

                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                root.resources.getResourceName(R.id.panel_c)
                            ))
                        }

                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                            root.resources.getResourceName(R.id.nav)
                        ))
                    }

                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                        root.resources.getResourceName(R.id.img_card)
                    ))
                }

                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                    root.resources.getResourceName(R.id.panel_a)
                ))
            }

            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                root.resources.getResourceName(R.id.divider)
            ))
        }

        // Thrown when the first lookup, icon_notch, fails; in that case no other view is looked
        // up.
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
            root.resources.getResourceName(R.id.icon_notch)
        ))
    }


    /**
     * Runs on every resume, not only the first, so each step below repeats each time the fragment
     * comes back into view.
     */
    override fun onResume() {
        // The superclass call has to come first, as the Fragment lifecycle requires.
        super.onResume()
        // Requests dark status-bar icons and adds a top margin of the status-bar height to
        // binding.divider, so the divider sits below the status bar; init applies the settings.
        ImmersionBar.with(this, false).statusBarDarkFont(true)
            .titleBarMarginTop(binding.divider).init()
        // Logs one event per resume, with a name built by for__2.new__4.
        EventLogger.log(for__2.new__4(byteArrayOf(), byteArrayOf()))


        // requireActivity throws if the fragment is detached, which does not hold during onResume.
        // Only a MainActivity host has its second tab changed; with any other host this step is
        // skipped.
        requireActivity().let {
            if (it is MainActivity) {
                // Passes false to setRedNewDisplay on MainActivity's second tab, so showing this
                // fragment clears that tab's marker.
                it.binding.secondTab.setRedNewDisplay(false)
            }
        }
        // The key comes from the same for__2.new__4 call used for the event name above.
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        // The safe call skips the write when KeyValueStore.mmkv is null; otherwise false is stored
        // under key on every resume.
        KeyValueStore.mmkv?.encode(key, false)
    }


}
