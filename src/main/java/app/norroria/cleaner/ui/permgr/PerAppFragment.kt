/*
 * Shows the permission rows for one package. onCreate reads the package name from the arguments
 * written by Factory.newInstance. If that name appears in PermissionLists.permissions, the
 * fragment subscribes to BusUtils events until onDestroy. onCreateView builds the binding by hand
 * from looked-up child views, fills entries from PermissionIndex for a non-empty name and starts
 * PerAppInitViewCoroutine on the fragment scope. AppsAdapter renders PerAppGroup rows and picks an
 * arrow, a numbered badge or a switch according to its groupName. The bus handler refreshes
 * whichever adapter has been stored in the adapter field.
 */
package app.norroria.cleaner.ui.permgr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.ScreenRootBinding
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import com.blankj.utilcode.util.BusUtils
import app.util.ImageLoader
import com.google.gson.internal.for__2
import app.layout.binding.ScanResultPanelBinding
import app.permission.index.AppRowClickListener
import app.permission.index.PerAppGroup
import app.permission.index.PerAppInitViewCoroutine
import app.permission.index.PermissionIndex
import app.permission.index.PermissionLists
import app.views.ViewFinder
import kotlinx.coroutines.launch

class PerAppFragment : BaseFragment() {

  companion object {
    @JvmField
    val UNSET = 0
  }

  lateinit var binding: ScreenRootBinding
  /**
   * Stays "" when there are no arguments or the key is absent, which makes onCreateView skip
   * loading.
   */
  var packageName = ""

  /**
   * Replaced as a whole by PermissionIndex.listFor rather than added to.
   */
  var entries = ArrayList<PerAppGroup>()

  /**
   * Stays null until something outside this class assigns it, and until then onPerGrantUpdate does
   * nothing.
   */
  var adapter: AppsAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      // Uses the same for__2.new__4 key call that Factory.newInstance uses when it writes the
      // name.
      packageName = it.getString(for__2.new__4(byteArrayOf(), byteArrayOf())) ?: ""
    }

    // The same membership test guards registration, unregistration in onDestroy and the bus
    // handler, so the fragment only receives events when it has registered.
    if (packageName in PermissionLists.permissions) {
      BusUtils.register(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(R.layout.activity_per_card, container, false)

    // A missing child view yields null, which is turned into a NullPointerException carrying the
    // resource name of the missing id.
    val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, rootView) as RecyclerView?
      ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(R.id.recyclerView))
    val emptyView = ViewFinder.findChildViewById(R.id.emptyView, rootView) as LinearLayout?
      ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(R.id.emptyView))

    // The root must be a FrameLayout, or this cast throws.
    binding = ScreenRootBinding(rootView as FrameLayout, recyclerView, emptyView)


    // 初始化
    // 如果为存在包名, 则使用传递的数值
    if (packageName.isNotEmpty()) {
      entries = PermissionIndex.listFor(packageName)

      // Launched only after entries has been filled, and receives this fragment.
      scope.launch { PerAppInitViewCoroutine(this@PerAppFragment).execute() }
    }

    return binding.root as FrameLayout
  }

  override fun onDestroy() {
    super.onDestroy()
    if (packageName in PermissionLists.permissions) {
      BusUtils.unregister(this)
    }
  }

  /**
   * Called by BusUtils for this tag only while the fragment is registered, which happens in
   * onCreate.
   */
  @BusUtils.Bus(tag = "BUS_TAG_UPDATE_PER_GRANT")
  fun onPerGrantUpdate(){
    if (packageName in PermissionLists.permissions) {
      adapter?.notifyDataSetChanged()
    }
  }

  /**
   * groupName is the key into each row's permInfos map and also chooses the row layout in
   * onBindViewHolder.
   */
  class AppsAdapter(
    val context: Context,
    val groupName: String,
    val items: ArrayList<PerAppGroup>,
  ) :
          RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every one of the six child views must exist in app_item, or construction fails with a
     * NullPointerException naming the missing resource.
     */
    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      val binding: ScanResultPanelBinding

      init {

        val firstView = ViewFinder.findChildViewById(R.id.app_icon, view) as ImageView?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.app_icon))
        val secondView = ViewFinder.findChildViewById(R.id.app_label, view) as TextView?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.app_label))
        val thirdView = ViewFinder.findChildViewById(R.id.arrow_right, view) as ImageView?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.arrow_right))
        val fourthView = ViewFinder.findChildViewById(R.id.arrow_open, view) as SwitchCompat?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.arrow_open))
        val fifthView = ViewFinder.findChildViewById(R.id.txt_foreground, view) as TextView?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.txt_foreground))
        val sixthView = ViewFinder.findChildViewById(R.id.root_item, view) as FrameLayout?
          ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.root_item))

        binding = ScanResultPanelBinding(view as RelativeLayout, firstView, secondView, thirdView, fourthView, fifthView, sixthView, 2)
      }

    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false)
      return AppViewHolder(view)
    }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
    ) {
      val appHolder = holder as AppViewHolder
      val appInfo = items[position]
      val binding = appHolder.binding

      try {
        // Any failure while loading the icon is swallowed, so the row still gets its label and
        // click handling.
        appInfo.icon?.let { iconDrawable ->
          ImageLoader.load(context, iconDrawable, binding.firstView as ImageView)
        }
      } catch (e: Throwable) {
        // ignore icon loading errors
      }

      (binding.secondView as TextView).text = appInfo.label

      // Treated as not granted when the row has no permInfos entry for groupName.
      val granted = appInfo.permInfos[groupName]?.granted ?: false

      // The first matching branch wins. The second branch shows sortIndex as a badge when it is
      // positive: 3 shows "3", while 0 hides it. Any other group gets a switch mirroring granted.
      when (groupName) {
        for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
          (binding.thirdView as ImageView).visibility = View.VISIBLE
          (binding.fourthView as SwitchCompat).visibility = View.GONE
        }
        for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
          (binding.thirdView as ImageView).visibility = View.VISIBLE
          (binding.fourthView as SwitchCompat).visibility = View.GONE
          if (appInfo.sortIndex > 0) {
            (binding.fifthView as TextView).visibility = View.VISIBLE
            (binding.fifthView as TextView).text = appInfo.sortIndex.toString()
          } else {
            (binding.fifthView as TextView).visibility = View.GONE
          }
        }
        else -> {
          (binding.thirdView as ImageView).visibility = View.GONE
          (binding.fourthView as SwitchCompat).visibility = View.VISIBLE
          (binding.fourthView as SwitchCompat).isChecked = granted
          (binding.fifthView as TextView).visibility = View.GONE
        }
      }

      // The listener keeps the granted value from this bind, so it reflects a new state only after
      // the row is bound again.
      appHolder.itemView.setOnClickListener(AppRowClickListener(this, appInfo, granted))
    }
  }

  /**
   * Passing the name through arguments rather than a constructor lets the Fragment framework
   * restore it when it recreates the fragment.
   */
  object Factory {
    @JvmStatic
    fun newInstance(packageName: String): PerAppFragment {
      val fragment = PerAppFragment()

      val args = Bundle()
      args.putString(for__2.new__4(byteArrayOf(), byteArrayOf()), packageName)

      fragment.arguments = args
      return fragment
    }
  }

}
