/*
 * Builds a paged permission browser. For each permission in PermissionLists that PermissionIndex
 * reports apps for, it adds one PerAppFragment page to a ViewPager2, one name to permissionNames
 * and, through TabLayoutMediator, one tab. A three-column grid fed by the same permissionNames
 * list sits in a FrameLayout panel. Picking a grid entry moves the pager to that page and hides
 * the panel. Picking a tab records the position in the grid adapter and also hides the panel, and
 * both paths turn the arrow in binding.imageView back with rotateArrow.
 */
package app.norroria.cleaner.ui.permgr

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.layout.binding.MainScreenBinding
import app.layout.binding.WidgetDirectionsBinding
import app.permission.index.PermClickListener
import app.permission.index.PermissionIndex
import app.permission.index.PermissionLists
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import app.norroria.cleaner.ui.widget.PDGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.for__2
import ui.clicks.ClickDispatcher
import app.views.ViewFinder

class PermissionsFragment : BaseFragment() {

    lateinit var binding: MainScreenBinding
    /**
     * Created late in onCreateView, after the tab listener is registered, so that listener reaches
     * it through a safe call.
     */
    var adapter: PermissionAdapter? = null
    /**
     * Shared by reference with PermissionAdapter, so index i here, page i of the pager and tab i
     * all name the same permission.
     */
    val permissionNames = ArrayList<String>()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = MainScreenBinding.inflate(inflater, container)
        val fragments = mutableListOf<Fragment>()

        // Cleared because onCreateView can run again on the same fragment instance; without it,
        // names would be appended twice while the pager gets a fresh fragment list, and grid
        // positions would stop matching pages.
        permissionNames.clear()
        // One page per permission that has matching apps
        PermissionLists.permissions.forEach {
            // Below Android 12 (API 31), the entry equal to the string returned by for__2.new__4
            // gets no page.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                    it == for__2.new__4(byteArrayOf(), byteArrayOf())) {
                return@forEach
            }

            // Permissions with no matching apps are dropped, so the page count can be smaller than
            // PermissionLists.permissions.
            if (PermissionIndex.listFor(it).isEmpty()) return@forEach

            // The display name is the permission string with every occurrence of a for__2.new__4
            // substring removed, while PerAppFragment receives the untrimmed string.
            val permissionName = it.replace(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
            permissionNames.add(permissionName)
            val fragment = PerAppFragment.Factory.newInstance(it)
            fragments.add(fragment)
        }

        (binding.thirdView as ViewPager2).adapter = PermissionsPagerAdapter(fragments, childFragmentManager, lifecycle)

        // The configuration callback is empty, so no tab text or icon is set here; attach makes
        // the tabs follow the pager adapter's pages.
        TabLayoutMediator(binding.fourthView as TabLayout, binding.thirdView as ViewPager2) { _, _ -> }.attach()
        (binding.fourthView as TabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    adapter?.selectedPosition = it.position
                    // Only while the grid panel is open: the arrow turns from 90 to 0 degrees and
                    // the panel is removed from layout.
                    if ((binding.list as FrameLayout).visibility == View.VISIBLE) {
                        rotateArrow(90f, 0f)
                        (binding.list as FrameLayout).visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.imageView.setOnClickListener(ClickDispatcher(this, 13))

        (binding.container as RecyclerView).layoutManager =
                PDGridLayoutManager(requireContext(), 3)
        // A grid click at position p shows page p, which lines up because grid items and pages
        // come from the same loop.
        adapter = PermissionAdapter(requireContext(), permissionNames) { position ->
            (binding.thirdView as ViewPager2).setCurrentItem(position)
            rotateArrow(90f, 0f)
            (binding.list as FrameLayout).visibility = View.GONE
        }
        (binding.container as RecyclerView).adapter = adapter

        binding.firstView.setOnClickListener(ads.dialog.ClickDispatcher(this, 12))

        return binding.root
    }

    /**
     * Pivots at the view's centre (0.5 of its own width and height) and runs 300 ms, and fillAfter
     * keeps the final angle after the animation ends instead of snapping back.
     */
    fun rotateArrow(fromDegrees: Float, toDegrees: Float) {
        val rotateAnimation = RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 300
        rotateAnimation.fillAfter = true
        binding.imageView.startAnimation(rotateAnimation)
    }

    /**
     * Grid adapter listing permission names, where the row at selectedPosition is drawn selected.
     */
    class PermissionAdapter(
            val context: Context,
            val permissionNames: ArrayList<String>,
            val callback: (Int) -> Unit
    ) :
            RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

        /**
         * Written by the tab listener and read only when a row is bound, so a change shows on rows
         * bound afterwards.
         */
        var selectedPosition: Int = 0

        inner class PermissionViewHolder(view: View) :
                RecyclerView.ViewHolder(view) {
            val binding: WidgetDirectionsBinding

            init {
                // Looks up the row's TextView by id and throws an exception naming that resource
                // if the layout lacks it, so a holder never keeps a null text view.
                val textView = ViewFinder.findChildViewById(2131297092, view) as TextView?
                if (textView == null) {
                    val resourceName = view.resources.getResourceName(2131297092)
                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
                }
                binding = WidgetDirectionsBinding(2, view as FrameLayout, textView)
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): PermissionViewHolder {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_permission, parent, false)
            return PermissionViewHolder(view)
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val permissionName = permissionNames[position]
            (holder.binding.secondary as TextView).text = permissionName
            (holder.binding.secondary as TextView).isSelected = selectedPosition == position
            // Each bind installs a new PermClickListener built from this adapter and the bound
            // position.
            holder.itemView.setOnClickListener(PermClickListener(this, position))
        }

        override fun getItemCount(): Int = permissionNames.size
    }
}
