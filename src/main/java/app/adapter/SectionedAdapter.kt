/*
 * Shows a list of NoticeGroup sections in a RecyclerView through BaseAdapter: each group gets a
 * header row, and each entry in its notices list gets a child row. The header shows a day label
 * parsed from the group, a formatted size and two selection states, and it passes checkbox changes
 * to CheckChangeListener together with this adapter. Child rows are built one of two ways, chosen
 * by isHeaderStyle: fixed-size grid cells with an image, or rows with an icon, a name and a size.
 * Header holders also join BusUtils, so an ExpandArrowChange event can flip the arrow of the
 * header whose section matches the event.
 */
package app.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.util.TimeFormatter
import com.blankj.utilcode.R
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.util.ImageLoader
import com.google.gson.internal.for__2
import app.layout.binding.CheckboxItemBinding
import app.layout.binding.ItemFileRowBinding
import app.layout.binding.MainScreenBinding
import app.event.ExpandArrowChange
import app.model.JunkFile
import app.cleaner.scan.CheckChangeListener
import app.cleaner.scan.ClickHandler
import app.home.ui.NavigationClickListener
import app.media.NoticeGroup
import sectioned.BaseAdapter
import app.views.ViewFinder

class SectionedAdapter(
    val context: Context,
    val sections: ArrayList<NoticeGroup>,
    val isHeaderStyle: Boolean,
    val listener: (JunkFile, Boolean, Int) -> Unit,
    val selectionListener: (NoticeGroup, Boolean) -> Unit,
) : BaseAdapter<BaseAdapter.ViewHolder>() {

    /**
     * The section index selects the group and relativePosition selects the entry inside it; the
     * holder is given the section index, not the row index, as its position argument.
     */
    override fun onBindChildViewHolder(holder: BaseAdapter.ViewHolder, section: Int, relativePosition: Int) {
        val item = sections[section].notices[relativePosition]
        (holder as BaseItemHolder).bindItem(item, section)
    }

    override fun onBindHeaderViewHolder(holder: BaseAdapter.ViewHolder, section: Int) {
        val header = holder as CheckHeaderHolder
        val group = sections[section]
        header.section = section
        with(header.views) {
            // Parses group.packageName as a date string, using the pattern returned by
            // for__2.new__4, to get epoch milliseconds.
            val millis = TimeUtils.string2Millis(group.packageName, for__2.new__4(byteArrayOf(), byteArrayOf()))
            // Future dates and dates before yesterday are formatted, today and yesterday use labels
            (fourthView as TextView).text = if (System.currentTimeMillis() - millis < 0L) {
                String.format(for__2.new__4(byteArrayOf(), byteArrayOf()), millis)
            } else {
                // Example: if todayStart is midnight, 08:00 today is at or after it and gets the
                // first label. 15:00 yesterday is at or after todayStart minus 86,400,000 ms and
                // gets the second label. Two days ago falls through to the formatted text.
                val todayStart = TimeFormatter.startOfToday()
                if (millis >= todayStart) {
                    context.getString(2131755627)
                } else if (millis >= todayStart - DateUtils.DAY_IN_MILLIS) {
                    context.getString(2131755126)
                } else {
                    String.format(for__2.new__4(byteArrayOf(), byteArrayOf()), millis)
                }
            }
            (fifthView as TextView).text = SizeFormatter.formatSize(1, group.time)
            imageView.isSelected = group.ready
            val checkBox = thirdView as AppCompatCheckBox
            checkBox.isChecked = group.expanded
            (container as LinearLayout).setOnClickListener(NavigationClickListener(1))
            // The listener is replaced on every bind, so a recycled header reports changes for the
            // group it now shows.
            checkBox.setOnCheckedChangeListener(CheckChangeListener(2, group, this@SectionedAdapter))
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the holder gets this
     * adapter.
     */
    override fun onCreateHeaderViewHolder(parent: RecyclerView): BaseAdapter.ViewHolder =
        LayoutInflater.from(context).inflate(2131493005, parent, false)
            .run { CheckHeaderHolder(this, this@SectionedAdapter) }

    /**
     * Every child created by one adapter is the same kind, because isHeaderStyle is fixed in the
     * constructor.
     */
    override fun onCreateChildViewHolder(parent: RecyclerView): BaseAdapter.ViewHolder =
        if (isHeaderStyle) {
            LayoutInflater.from(context).inflate(2131493006, parent, false)
                .run { ImageItemHolder(this, this@SectionedAdapter) }
        } else {
            LayoutInflater.from(context).inflate(2131492988, parent, false)
                .run { AppIconItemHolder(this, this@SectionedAdapter) }
        }

    override fun getSectionCount() = sections.size

    override fun getChildCount(section: Int) = sections[section].notices.size

    /**
     * Child rows and headers (next member) report different view types, 11 and 10.
     */
    override fun getChildViewType(): Int = 11

    override fun getHeaderViewType(): Int = 10

    inner class CheckHeaderHolder(
        val rootView: View,
        adapter: BaseAdapter<*>
    ) : BaseAdapter.ViewHolder(rootView) {

        /**
         * Written on each header bind; onExpandArrowChange compares incoming events against it.
         */
        var section: Int = 0
        val views: MainScreenBinding

        /**
         * Runs on the main thread. It changes only the arrow's selected state and leaves the
         * checkbox alone.
         */
        @BusUtils.Bus(tag = "BUS_TAG_WHATSAPP_DETAIL_EXPAND_ARROW_CHANGE", threadMode = BusUtils.ThreadMode.MAIN)
        fun onExpandArrowChange(event: ExpandArrowChange) {
            if (event.position == section) {
                views.imageView.isSelected = event.expanded
            }
        }

        init {
            // Resolve every child view of the header; the first missing one is reported by its id
            var missingId = R.id.checkbox
            // missingId is updated before each lookup, so if a lookup fails it still holds the id
            // of the view that was not found.
            var binding: MainScreenBinding? = null
            val checkbox = ViewFinder.findChildViewById(R.id.checkbox, rootView) as AppCompatCheckBox?
            if (checkbox != null) {
                missingId = 2131296631
                val arrow = ViewFinder.findChildViewById(2131296631, rootView) as ImageView?
                if (arrow != null) {
                    missingId = 2131296762
                    val firstLayout = ViewFinder.findChildViewById(2131296762, rootView) as LinearLayout?
                    if (firstLayout != null) {
                        missingId = 2131296763
                        val secondLayout = ViewFinder.findChildViewById(2131296763, rootView) as LinearLayout?
                        if (secondLayout != null) {
                            // The root is cast to RelativeLayout and passed to the binding twice,
                            // as the root and as a later field.
                            val root = rootView as RelativeLayout
                            missingId = 2131297179
                            val firstText = ViewFinder.findChildViewById(2131297179, rootView) as TextView?
                            if (firstText != null) {
                                missingId = 2131297180
                                val secondText = ViewFinder.findChildViewById(2131297180, rootView) as TextView?
                                if (secondText != null) {
                                    binding = MainScreenBinding(
                                        root, checkbox, arrow, firstLayout, secondLayout, root,
                                        firstText, secondText
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // A missing view fails holder creation with a NullPointerException whose message ends
            // in the resource name, for example the checkbox id's name if the first lookup returns
            // null.
            if (binding == null) {
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            views = binding
            // The holder is registered as soon as it is built and again each time its view is
            // attached to the window.
            BusUtils.register(this)
            // off screen the holder leaves the bus, so that the bus holds no row of a closed list
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = BusUtils.register(this@CheckHeaderHolder)
                override fun onViewDetachedFromWindow(v: View) = BusUtils.unregister(this@CheckHeaderHolder)
            })
        }
    }

    abstract inner class BaseItemHolder(
        view: View,
        adapter: BaseAdapter<*>
    ) : BaseAdapter.ViewHolder(view) {
        abstract fun bindItem(item: JunkFile, position: Int)
    }

    inner class AppIconItemHolder(
        view: View,
        adapter: BaseAdapter<*>
    ) : BaseItemHolder(view, adapter) {

        val binding: ItemFileRowBinding = ItemFileRowBinding.bind(view)

        /**
         * The icon is loaded with Glide, using item.iconRes for the image, the placeholder and the
         * error drawable. radius is 0, so the check 0 > 0 fails and no RoundedCorners transform is
         * applied.
         */
        override fun bindItem(item: JunkFile, position: Int) {
            with(binding) {
                val iconView = thumbnail
                val iconRes = item.iconRes
                val placeholder: Int? = item.iconRes
                val error: Int? = item.iconRes
                val radius: Int? = 0
                val request = Glide.with(context).load(iconRes)
                if (radius != null && radius > 0) {
                    request.apply(RequestOptions().transform(RoundedCorners(radius)))
                }
                if (placeholder != null) {
                    request.placeholder(placeholder)
                }
                if (error != null) {
                    request.error(error)
                }
                request.into(iconView)
                name.text = item.name
                // The text is item.size run through the same formatter the header uses.
                sizeText.text = SizeFormatter.formatSize(1, item.size)
                val box = checkbox
                box.isChecked = item.checked
                // The listener is set after isChecked, and it gets the section index that
                // onBindChildViewHolder passes in.
                box.setOnCheckedChangeListener(ItemCheckChangeListener(item, this@SectionedAdapter, position))
            }
        }
    }

    inner class ImageItemHolder(
        view: View,
        adapter: BaseAdapter<*>
    ) : BaseItemHolder(view, adapter) {

        val binding: CheckboxItemBinding = CheckboxItemBinding.bind(view)

        init {
            // Square cells, four per row, with five 2dp gaps
            val itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(2F) * 5) / 4
            itemView.run {
                layoutParams.width = itemWidth
                layoutParams.height = itemWidth
            }
        }

        override fun bindItem(item: JunkFile, position: Int) {
            binding.run {
                // Loads the file at item.path into the image view, with resource 2131165674 passed
                // for both trailing arguments.
                ImageLoader.load(context, item.path, arrowView as ImageView, 2131165674, 2131165674)
                (titleView as TextView).text = SizeFormatter.formatSize(1, item.size)
                (checkbox as AppCompatCheckBox).let {
                    it.isChecked = item.checked
                    it.setOnCheckedChangeListener(ItemCheckChangeListener(item, this@SectionedAdapter, position))
                }
                (frame as FrameLayout).setOnClickListener(
                    CheckBoxToggleListener(item, this@ImageItemHolder, this@SectionedAdapter, position)
                )
            }
            // Clicking the whole cell goes to ClickHandler with mode 2 and the item. Clicking the
            // inner frame goes to CheckBoxToggleListener, which gets this holder as well.
            itemView.setOnClickListener(ClickHandler(2, this@SectionedAdapter, item))
        }
    }
}
