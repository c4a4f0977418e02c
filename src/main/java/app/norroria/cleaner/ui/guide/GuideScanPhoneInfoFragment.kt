/*
 * Runs an animated device-information scan in a two-column list, then moves on to the scan-done
 * page. onCreateView inflates the layout, gives the adapter the shared list and launches a
 * coroutine. That coroutine runs startScanning, waits, then either shows an interstitial through
 * adLoader or calls goScanDonePage. startScanning steps through nine cases: each adds placeholder
 * rows with addItem and later fills them through setItemSummary or updateItem, so a row appears
 * before its value. The fragment's list is the adapter's backing list, so each change to it needs
 * the matching notify call, which addItem and updateItem make.
 */
package app.norroria.cleaner.ui.guide

import app.util.IconHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.ads.InterstitialAdLoader
import app.analytics.AppListHelper
import app.analytics.EventLogger
import app.analytics.StorageUsage
import app.analytics.countMatchingFiles
import app.analytics.readShellOutput
import app.guide.splash.FragmentSpanSizeLookup
import app.guide.splash.PhoneInfoScanLauncher
import app.guide.splash.TrackingStopAction
import app.layout.binding.PhoneInfoRowBinding
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import app.layout.binding.GuideScanPhoneInfoBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 找不到必需的子view时抛出异常
private fun missingViewError(root: View, id: Int): Nothing {
    // Returns Nothing, so callers can put it after ?: to turn a missing findViewById result into a
    // NullPointerException whose message ends with the resource name of the id.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
}

/**
 * adLoader is optional; when it is null the scan goes straight to the done page instead of showing
 * an ad.
 */
class GuideScanPhoneInfoFragment(
    private val adLoader: InterstitialAdLoader? = null
) : BaseFragment() {


    companion object {
        /**
         * Rows of this type get the full row layout with icon, title and value fields; it is the
         * default viewType of ScanItem.
         */
        private const val TYPE_ITEM = 2  // 主界面用来显示的数据
        /**
         * Rows of this type use the header layout and are never filled with data in
         * onBindViewHolder.
         */
        private const val TYPE_PROGRESS = 1   // 分组标题条目的view类型
    }

    /**
     * Assigned in onCreateView; addItem uses it to scroll, so scan steps must not run before
     * onCreateView has set it.
     */
    lateinit var binding: GuideScanPhoneInfoBinding

    private lateinit var adapter: ScanItemAdapter

    // 主列表，扁平结构
    val list = ArrayList<ScanItem>()

    /**
     * Kept so goScanDonePage can use its id as the target of the fragment replacement; if it is
     * null, no navigation happens.
     */
    private var containerViewGroup: ViewGroup? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logs an event as soon as the view is requested, before any layout work.
        EventLogger.logEvent(for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        ))
        containerViewGroup = container

        val view = layoutInflater.inflate(R.layout.fragment_guide_scan_phone_info, container, false)

        // Each required view is looked up by hand, and missingViewError is thrown if one is
        // absent, before the binding is built from them.
        val lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.adline)
            ?: missingViewError(view, R.id.adline)
        val recyclerView = view.findViewById<RecyclerView>(R.id.listItem)
            ?: missingViewError(view, R.id.listItem)

        val viewSS = view.findViewById<View>(R.id.latestBar)
            ?: missingViewError(view, R.id.latestBar)
        val name = view.findViewById<TextView>(R.id.titleName)
            ?: missingViewError(view, R.id.titleName)

        binding = GuideScanPhoneInfoBinding(
            view as ConstraintLayout,
            lottieAnimationView,
            recyclerView,
            viewSS,
            name
        )


        // The adapter holds this same list instance, so items appended by addItem show up without
        // copying.
        adapter = ScanItemAdapter(requireContext(), list)

        // 调整布局管理器的列数为2
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Two columns; how many columns each row spans is decided by FragmentSpanSizeLookup.
            spanSizeLookup = FragmentSpanSizeLookup(this@GuideScanPhoneInfoFragment)
        }
        binding.ref.apply {
            this.layoutManager = layoutManager
            this.adapter = this@GuideScanPhoneInfoFragment.adapter
        }


        // Scan, pause, log, then leave: these run in order in one coroutine, so the ad or done
        // page follows only after all nine steps finish or startScanning stops on an exception.
        scope.launch {
            startScanning()

            // Fixed 860 ms pause after the last row is filled, before logging and leaving.
            delay(860)
            EventLogger.logEvent(
                for__2.new__4(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            try {
                // The elvis branch calls goScanDonePage when adLoader is null or showAd returns
                // null; the catch sends a throwing showAd to the done page as well.
                adLoader?.showAd(PhoneInfoScanLauncher(this@GuideScanPhoneInfoFragment), TrackingStopAction) ?: goScanDonePage()
            } catch (e: Exception) {
                goScanDonePage()
            }

        }


        ImmersionBar.with(this, false)
            .titleBar(binding.inner)
            .init()

        return binding.layout
    }

    // 添加到主列表
    fun addItem(item: ScanItem, index: Int) {
        // The item is always appended at the end; index only reaches notifyItemInserted, so
        // callers must pass the position the item lands at, that is the old list size. For
        // example, the memory step appends two rows at 6 and 7.
        list.add(item)
        adapter.notifyItemInserted(index)
        // Keeps the newest row in view as the list grows.
        binding.ref.scrollToPosition(list.size - 1)
    }

    // 更新主列表的扫描项目
    fun updateItem(
        title: String,
        index: Int,
        value: String,
        note: String
    ) {
        // Finds the row by title, taking the first match, while index is used only for the change
        // notification; a title not in the list makes the call do nothing, and of two rows with
        // equal titles only the first is updated.
        val scanItem = list.firstOrNull { it.title == title }
        if(scanItem != null) {
            scanItem.value = value
            scanItem.note = note
            adapter.notifyItemChanged(index)
        }
    }

    // 跳转到扫描结束页面
    fun goScanDonePage() {
        // The 200 ms pause runs inside a coroutine; after it, a null container or a fragment with
        // no activity ends the call without navigating.
        scope.launch {
            delay(200)

            val container = containerViewGroup ?: return@launch
            val activity = activity ?: return@launch

            // Replaces the fragment in the container with GuideScanDoneBoostFragment, with the new
            // page sliding in from the right and the old one out to the left.
            FragmentUtils.replace(
                activity.supportFragmentManager,
                GuideScanDoneBoostFragment(),
                container.id,
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left
            )
        }
    }

    // 扫描设备信息
    // 每扫描一项就会显示到主列表上
    private suspend fun startScanning() {

        // Any exception ends the loop; rows already added stay, possibly without values, and the
        // caller then goes on to the ad or done page.
        try {
            // Each step waits 660 ms between showing a row and filling its value, so nine steps
            // take about 9 × 660 = 5940 ms in delays alone.
            val delay = 660L

            // Cases 0 to 5 each add one row at index i, and case 6 adds two rows at 6 and 7. Cases
            // 7 and 8 therefore use i + 1, landing at 8 and 9 and keeping each index equal to the
            // row's position.
            for (i in 0 until 9) {   // 逐步扫描
                val title: String
                var value: String
                when (i) {
                    0 -> {
                        title = getString(R.string.manufacturer)
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_manufacturer,
                                title
                            ), i
                        )
                        delay(delay)
                        value = DeviceUtils.getManufacturer()
                        setItemSummary(title, value, i)
                    }

                    1 -> {
                        title = getString(R.string.model)
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_model,
                                title
                            ), i
                        )
                        delay(delay)
                        value = DeviceUtils.getModel()
                        setItemSummary(title, value, i)

                    }

                    2 -> {
                        title = getString(R.string.os_version)
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_os_version,
                                title
                            ), i
                        )
                        delay(delay)
                        // The SDK version name is appended to a prefix from for__2.new__4.
                        value = for__2.new__4(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + DeviceUtils.getSDKVersionName()
                        setItemSummary(title, value, i)
                    }

                    3 -> {
                        title = getString(R.string.screen)
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_screen,
                                title
                            ), i
                        )

                            // Height comes before width, joined by a separator string; unlike the
                            // other steps, this value is computed before the delay.
                            value = ScreenUtils.getScreenHeight()
                                .toString() + for__2.new__4(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + ScreenUtils.getScreenWidth()



                        delay(delay)
                        setItemSummary(title, value, i)
                    }

                    4 -> {
                        // The same for__2.new__4 call gives both this row's title and the lookup
                        // title passed to setItemSummary below, so both must yield the same text
                        // for the row to be filled.
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_files,
                                for__2.new__4(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            ) , i
                        )

                        // 数据项目
                        val filesCount = countMatchingFiles().toString() + for__2.new__4(
                            byteArrayOf(),
                            byteArrayOf()
                        )

                        value = filesCount

                        // The shell output is parsed as a number and multiplied by 1000 before
                        // formatting, e.g. "2048" becomes 2,048,000 bytes for formatSize; an empty
                        // result or a parse failure leaves value as the file count alone.
                        val appsLargestStr = readShellOutput()

                        if (appsLargestStr.isNotEmpty()) {
                            try {
                                val appsLargest = appsLargestStr.toLong()
                                val size = SizeFormatter.formatSize(appsLargest * 1000)
                                value += " $size"
                            } catch (e: Exception) {

                            }
                        }

                        delay(delay)
                        setItemSummary(
                            for__2.new__4(
                                byteArrayOf(),
                                byteArrayOf()
                            ) , value, i
                        )


                    }

                    5 -> {
                        title = getString(R.string.apps)
                        addItem(
                            ScanItem(
                                R.drawable.ic_scan_apps,
                                title
                            ), i
                        )
                        // Total RAM goes into value and total storage into note, making this the
                        // only step that sets a note; it calls updateItem directly because
                        // setItemSummary would clear the note.
                        value = for__2.new__4(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + SizeFormatter.formatSize(
                            AppListHelper.getMemoryInfo(
                                requireContext()
                            ).totalMem
                        )
                        val note = for__2.new__4(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + SizeFormatter.formatSize(
                            StorageUsage.getTotalStorageBytes(
                                context
                            )
                        )
                        delay(delay)
                        updateItem(
                            title,
                            i,
                            value,
                            note
                        )
                    }

                    6 -> {
                        // A TYPE_PROGRESS header row with no icon (-1) is added before the memory
                        // row; header rows are never filled with values.
                        addItem(
                            ScanItem(
                                -1,
                                for__2.new__4(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) , viewType = TYPE_PROGRESS
                            ),
                            i
                        )

                        title = getString(R.string.memory)

                        val memoryInfo = AppListHelper.getMemoryInfo(requireContext())
                        addItem(
                            ScanItem(
                                -1,
                                title
                            ) , i + 1
                        )

                        // The percentage is (total minus availMem) over total, both divided by
                        // 10^9, so the unit cancels and only the ratio counts. E.g. total 8 and
                        // availMem 2 give (8 - 2) / 8 × 100 = 75, shown as "75%"; toInt truncates,
                        // so 74.9 shows as 74.
                        val total = memoryInfo.totalMem / 1000000000f
                        val used = memoryInfo.availMem / 1000000000f
                        val usedPresent = total - used

                        value = ((usedPresent / total) * 100).toInt().toString() + "%"

                        delay(delay)
                        setItemSummary(title, value, i + 1)

                    }

                    7 -> {
                        title = getString(R.string.storage)
                        addItem(
                            ScanItem(-1, title), i + 1
                        )
                        // Same ratio for internal storage: 128 total and 32 available give 75%. A
                        // total of zero makes the float division NaN, which toInt turns into 0.
                        val total = SDCardUtils.getInternalTotalSize() / 1000000000f
                        val avalSize = SDCardUtils.getInternalAvailableSize() / 1000000000f
                        val used = total - avalSize
                        value = ((used / total) * 100).toInt().toString() + "%"
                        delay(delay)
                        setItemSummary(title, value, i + 1)

                    }

                    8 -> {
                        title = getString(R.string.junk)
                        addItem(
                            ScanItem(-1, title), i + 1
                        )
                        delay(delay)
                        val mode = AppListHelper.cleanMode
                        // A cleanMode of zero or less shows the backup_null text; any positive
                        // value is shown as its number.
                        value = if (mode <= 0) {
                            getString(R.string.backup_null)
                        } else {
                            mode.toString()
                        }
                        setItemSummary(title, value, i + 1)
                    }

                }


            }
        } catch (e: Exception) {

        }

    }

    // 更新扫描项的值，备注置空
    private fun setItemSummary(title: String, value: String, index: Int) {
        // Clears the note; every step except the apps step fills its row this way.
        updateItem(title, index, value, "")
    }

    // 扫描item
    data class ScanItem(
        val iconRes: Int,
        val title: String = "",
        var value: String = "",
        var note: String = "",
        val viewType: Int = TYPE_ITEM
    ) {
    }


    /// 适配器及其item类型
    private class ScanItemAdapter(
        private val context: Context,
        private val list: ArrayList<ScanItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        /**
         * Holds header rows; it has no binding because onBindViewHolder skips them.
         */
        inner class ResultItemViewHolder(itemView: View) : ItemViewHolder(itemView)


        /**
         * Row holder for TYPE_ITEM; it builds its PhoneInfoRowBinding once when created and throws
         * through missingViewError if the row layout lacks any of the five views.
         */
        inner class ProgressItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
             val binding = PhoneInfoRowBinding(
                 (itemView as LinearLayout) ,
                 itemView.findViewById<ImageView>(R.id.speedetail)
                     ?: missingViewError(itemView, R.id.speedetail),
                 itemView.findViewById<TextView>(R.id.titleText)
                     ?: missingViewError(itemView, R.id.titleText),
                 itemView.findViewById<ProgressBar>(R.id.progress)
                     ?: missingViewError(itemView, R.id.progress),
                 itemView.findViewById<TextView>(R.id.nextItem)
                     ?: missingViewError(itemView, R.id.nextItem),
                 itemView.findViewById<TextView>(R.id.playingItem)
                     ?: missingViewError(itemView, R.id.playingItem)
             )
        }

        open class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {

            // TYPE_ITEM maps to the row layout; every other view type, including TYPE_PROGRESS,
            // gets the header layout.
            return when (viewType) {

                // 数据条目项
                TYPE_ITEM -> {
                    val v = LayoutInflater.from(context).inflate(
                        R.layout.item_scan_phone_info, parent, false
                    )
                    ProgressItemViewHolder(v)
                }


                // 其他类型的条目
                else -> {
                    val v = LayoutInflater.from(context).inflate(
                        R.layout.item_scan_phone_info_header, parent, false
                    )
                    ResultItemViewHolder(v)
                }

            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 只有数据条目需要绑定内容
            if (list[position].viewType == TYPE_ITEM) {
                // The cast holds because onCreateViewHolder creates a ProgressItemViewHolder for
                // exactly this view type.
                val binding = (holder as ProgressItemViewHolder).binding
                val item = list[position]

                // Rows with an icon get 13sp black50 titles. Icon-less rows (iconRes -1, as in the
                // memory, storage and junk steps) hide the icon and use 15sp black70.
                if (item.iconRes != -1) {
                    IconHelper.loadResource(context, item.iconRes, binding.queue)
                    binding.queue.visibility = View.VISIBLE

                        binding.periodByItem.setTextColor(context.resources.getColor(R.color.black50))
                        binding.periodByItem.textSize = 13f

                } else {
                    binding.queue.visibility = View.GONE

                        binding.periodByItem.setTextColor(context.resources.getColor(R.color.black70))
                        binding.periodByItem.textSize = 15f

                }

                // Every bind resets all visibilities first, because holders are recycled and may
                // keep state from another row.
                binding.periodByItem.text = item.title
                binding.periodByItem.visibility = View.VISIBLE
                binding.nextItem.visibility = View.INVISIBLE
                binding.playingItem.visibility = View.GONE
                binding.previousItem.visibility = View.VISIBLE

                // Until a value arrives, previousItem stays visible and nextItem is invisible;
                // once set, they swap, and the note shows only if it is also present. INVISIBLE
                // keeps the view's space, so the row does not change size.
                if (item.value.isNotEmpty()) {

                    binding.nextItem.text = item.value
                    binding.previousItem.visibility = View.INVISIBLE
                    binding.nextItem.visibility = View.VISIBLE

                    // 后续有内容再显示
                    if (item.note.isNotEmpty()) {
                        binding.playingItem.text = item.note
                        binding.playingItem.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun getItemCount(): Int = list.size

        /**
         * Returns the item's own viewType, which picks the layout in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return list[position].viewType
        }

    }


}
