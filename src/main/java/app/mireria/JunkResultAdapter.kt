/*
 * Drives a two-level expandable list of junk scan results: each JunkGroup in items becomes a group
 * row, and each entry in its items list becomes a child row under it. Group rows show the title,
 * formatted size, a level icon and a category icon. Child rows show a label, size, checkbox and an
 * icon chosen by entry type. Each holder builds its view binding by hand in init and throws,
 * naming the first view it cannot find. Group holders listen on BusUtils, and only the one whose
 * position matches an expand event updates its requestSpec image.
 */
package app.mireria

import ads.dialog.ClickHandler
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CheckChangeListener
import app.event.ExpandArrowChange
import app.expandable.ExpandableAdapter
import app.layout.binding.JunkGroupRowBinding
import app.layout.binding.JunkResultItemBinding
import app.model.JunkGroup
import app.model.ItemGroup
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.util.IconHelper
import app.util.SizeFormatter
import com.google.gson.internal.for__2
import app.views.ViewFinder
import com.blankj.utilcode.util.BusUtils

/**
 * The adapter reads items on every count and bind without copying it, so changes to the list show
 * up only after the adapter is told to refresh.
 */
class JunkResultAdapter(activity: MireRiaScanActivity, val items: ArrayList<JunkGroup>) : ExpandableAdapter<ExpandableAdapter.Holder>() {

  val context: Context = activity

  /**
   * The inflater comes from the activity, so inflated rows use the activity's theme.
   */
  val inflater: LayoutInflater = context.let(LayoutInflater::from)

  /**
   * Groups and children report different view types, so a group holder is never reused for a child
   * row.
   */
  override fun getGroupViewType(): Int = 10

  override fun getChildViewType(): Int = 11

  /**
   * A groupPosition outside items throws IndexOutOfBoundsException; the same applies in both bind
   * methods.
   */
  override fun getChildCount(groupPosition: Int): Int = items[groupPosition].items.size

  override fun getGroupCount(): Int = items.size

  override fun createGroupViewHolder(parent: RecyclerView): ExpandableAdapter.Holder {
    return GroupViewHolder(inflater.inflate(R.layout.item_junk_result_list_g, parent, false), this, inflater)
  }

  override fun bindGroupView(holder: ExpandableAdapter.Holder, groupPosition: Int) {
    holder as GroupViewHolder
    val groupItem = items[groupPosition]
    // The position is stored so onExpandArrowChange can match bus events to this row.
    holder.groupPosition = groupPosition
    (holder.binding.userSpec as TextView).text = groupItem.title
    (holder.binding.eventSpec as TextView).text = SizeFormatter.formatSize(1, groupItem.size)

    (holder.binding.requestSpec as ImageView).isSelected = groupItem.checked

    // Only levels 0, 1 and 2 load an icon; any other level loads nothing into adSpec.
    when(groupItem.iconLevel) {
      0 -> IconHelper.loadResource(context, 2131165637, holder.binding.adSpec as ImageView)
      1 -> IconHelper.loadResource(context, 2131165618, holder.binding.adSpec as ImageView)
      2 -> IconHelper.loadResource(context, 2131165616, holder.binding.adSpec as ImageView)
    }

    // Categories 1, 2, 3 and 6 each map to one drawable; any other category loads nothing into
    // timingSpec.
    when(groupItem.category) {
      1 -> IconHelper.loadResource(context, R.drawable.ic_junk_green, holder.binding.timingSpec as ImageView)
      2 -> IconHelper.loadResource(context, R.drawable.ic_ad_green, holder.binding.timingSpec as ImageView)
      3 -> IconHelper.loadResource(context, R.drawable.ic_apk_green, holder.binding.timingSpec as ImageView)
      6 -> IconHelper.loadResource(context, R.drawable.ic_large_green, holder.binding.timingSpec as ImageView)
    }

    (holder.binding.loaderSpec as LinearLayout).setOnClickListener(ClickHandler(groupItem, 14))
  }

  override fun createChildViewHolder(parent: RecyclerView): ExpandableAdapter.Holder {
    return ChildViewHolder(inflater.inflate(R.layout.item_junk_result_list, parent, false), this, inflater)
  }

  override fun bindChildView(holder: ExpandableAdapter.Holder, groupPosition: Int, childPosition: Int) {
    holder as ChildViewHolder
    // Child lookups go through the group, so childPosition must be within that group's items.
    val groupAt = items[groupPosition]
    val item = groupAt.items[childPosition]
    // The item, group position and whole list are kept on the holder, which is handed to the
    // CheckChangeListener registered at the end of this method.
    holder.childItem = item
    holder.groupPosition = groupPosition
    holder.groupItems = items
    holder.binding.name.text = item.label
    holder.binding.box.isChecked = item.selected
    holder.binding.size.text = SizeFormatter.formatSize(1, item.totalLength)

    // 按条目类型设置图标和名称：有关联应用时显示应用图标和应用信息
    when(item.count) {
      // In type 3 with no header, the generic app icon and a fixed string replace the label set
      // above; with a header, its icon and url are shown, and a null icon throws.
      3 -> {
        val linkListItemView = item.header
        if (linkListItemView == null) {
          IconHelper.loadResource(context, R.drawable.icon_app_normal, holder.binding.lineGuideline)
          holder.binding.name.text = context.getString(R.string.eph_junk_resi)
        } else {
          IconHelper.loadDrawable(linkListItemView.icon!!, holder.binding.lineGuideline)
          holder.binding.name.text = item.header?.url
        }
      }
      // Type 11 requires both header and header icon to be non-null, or the !! throws
      // NullPointerException.
      11 -> {
        IconHelper.loadDrawable(item.header!!.icon!!, holder.binding.lineGuideline)
        holder.binding.name.text = item.header?.url
      }
      // For these types the label stays as the name; any type not listed keeps the label and sets
      // no icon.
      5, 6, 12, 21, 22 -> {
        IconHelper.loadResource(context, R.drawable.icon_app_normal, holder.binding.lineGuideline)
        holder.binding.name.text = item.label
      }
    }

    holder.binding.box.setOnCheckedChangeListener(CheckChangeListener(holder, 1))
  }

  /**
   * Group holders are reused across positions, so groupPosition is rewritten on each bind.
   */
  inner class GroupViewHolder(
    val view: View,
    adapter: ExpandableAdapter<ExpandableAdapter.Holder>,
    inflater: LayoutInflater
  ) : ExpandableAdapter.Holder(view) {

    var groupPosition = 0

    val binding: JunkGroupRowBinding

    init {
      // Views are looked up in a fixed order, and missingId is updated before each lookup. A
      // failure therefore reports the first view that is absent, not the last one tried.
      binding = run {
        // 记录当前查找的视图 ID，找不到时用于错误信息
        var missingId = 2131296631
        val iconView = ViewFinder.findChildViewById(2131296631, view) as ImageView?
        if (iconView != null) {
          missingId = 2131296676
          val arrowView = ViewFinder.findChildViewById(2131296676, view) as ImageView?
          if (arrowView != null) {
            missingId = 2131296726
            val dotView = ViewFinder.findChildViewById(2131296726, view) as ImageView?
            if (dotView != null) {
              missingId = 2131296762
              val clickLayout = ViewFinder.findChildViewById(2131296762, view) as LinearLayout?
              if (clickLayout != null) {
                missingId = 2131296763
                val contentLayout = ViewFinder.findChildViewById(2131296763, view) as LinearLayout?
                if (contentLayout != null) {
                  // The root is cast directly, so a root of another type throws ClassCastException
                  // instead of the NullPointerException below.
                  val rootLayout = view as RelativeLayout
                  missingId = 2131297179
                  val titleView = ViewFinder.findChildViewById(2131297179, view) as TextView?
                  if (titleView != null) {
                    missingId = 2131297180
                    val sizeView = ViewFinder.findChildViewById(2131297180, view) as TextView?
                    if (sizeView != null) {
                      // rootLayout fills two constructor slots, the binding root and one named
                      // layout field.
                      return@run JunkGroupRowBinding(rootLayout, iconView, arrowView, dotView, clickLayout,
                        contentLayout, rootLayout, titleView, sizeView)
                    }
                  }
                }
              }
            }
          }
        }
        // getResourceName itself throws Resources.NotFoundException if the id is not a resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
      }
      // Registers as soon as the holder is built, before it is first attached.
      BusUtils.register(this)
      // off screen the holder leaves the bus, so that the bus holds no row of a closed list
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = BusUtils.register(this@GroupViewHolder)
        override fun onViewDetachedFromWindow(v: View) = BusUtils.unregister(this@GroupViewHolder)
      })
    }

    /**
     * Every registered group holder receives each event on the main thread. For example, an event
     * with groupPosition 2 and expanded true selects the requestSpec image only in the holder
     * bound to group 2.
     */
    @BusUtils.Bus(tag = "BUS_TAG_JUNK_RESULT_LIST_EXPAND_ARROW_CHANGE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onExpandArrowChange(event: ExpandArrowChange) {
      if (event.groupPosition == groupPosition) {
        (binding.requestSpec as ImageView).isSelected = event.expanded
      }
    }
  }

  inner class ChildViewHolder(
    view: View,
    adapter: ExpandableAdapter<ExpandableAdapter.Holder>,
    inflater: LayoutInflater
  ) : ExpandableAdapter.Holder(view) {

    /**
     * Null until bindChildView first runs.
     */
    var childItem: ItemGroup? = null

    var groupPosition = 0

    var groupItems: ArrayList<JunkGroup>? = null

    val binding: JunkResultItemBinding

    init {
      // Same lookup-in-order scheme as the group holder: missingId names the first absent view,
      // and the root must be a RelativeLayout.
      binding = run {
        // 记录当前查找的视图 ID，找不到时用于错误信息
        var missingId = 2131296731
        val iconView = ViewFinder.findChildViewById(2131296731, view) as ImageView?
        if (iconView != null) {
          missingId = 2131296734
          val checkBox = ViewFinder.findChildViewById(2131296734, view) as AppCompatCheckBox?
          if (checkBox != null) {
            missingId = 2131297170
            val titleView = ViewFinder.findChildViewById(2131297170, view) as TextView?
            if (titleView != null) {
              missingId = 2131297178
              val sizeView = ViewFinder.findChildViewById(2131297178, view) as TextView?
              if (sizeView != null) {
                return@run JunkResultItemBinding(view as RelativeLayout, iconView, checkBox, titleView, sizeView)
              }
            }
          }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
      }
    }
  }
}
