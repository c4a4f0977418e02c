/*
 * Keeps the charge history header in step with the selected pager page. Each selection toggles
 * bannerImage and avatarImage for the page and writes that page's date into likeView. The date is
 * today shifted by position - 2, formatted with a pattern and a locale tag read through
 * KeyValueStore.
 */
package app.rallatra

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.storage.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// ViewPager 切换页面时同步按钮显示与日期
class ChargeHistoryPageChangeListener(private val activity: ChargeHistoryActivity) :
    ViewPager.OnPageChangeListener {

    /**
     * Required by the interface; scrolling needs no handling.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Page 0 hides bannerImage, page 2 hides avatarImage and page 1 shows both; any other position
     * leaves them unchanged.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                activity.binding.bannerImage.visibility = View.GONE
                activity.binding.avatarImage.visibility = View.VISIBLE
            }
            1 -> {
                activity.binding.bannerImage.visibility = View.VISIBLE
                activity.binding.avatarImage.visibility = View.VISIBLE
            }
            2 -> {
                activity.binding.bannerImage.visibility = View.VISIBLE
                activity.binding.avatarImage.visibility = View.GONE
            }
        }
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so out-of-range days normalize: on the 1st, page 0 sets
        // day -1, which becomes the second-to-last day of the previous month.
        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] - 2 + position
        val date = Date(calendar.time.time)
        // Any Throwable from building the locale or formatting falls back to Locale.ENGLISH with
        // the same pattern source.
        try {
            val locale = Locale(KeyValueStore.getStringValue(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())))
            activity.binding.likeView.text = SimpleDateFormat(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), locale).format(date)
        } catch (t: Throwable) {
            // Exceptions thrown here are not caught and propagate out of onPageSelected.
            activity.binding.likeView.text = SimpleDateFormat(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), Locale.ENGLISH).format(date)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
