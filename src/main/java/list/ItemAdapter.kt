/*
 * Binds a fixed list of ListItem rows into a RecyclerView. Each row's child views are looked up
 * once into a MainScreenBinding kept by ItemHolder. Each bind loads the icon, toggles views by the
 * enabled flag, and sets the subtitle either as plain text or, for type 1, with one coloured
 * substring. Disabled rows get a ClickHandler on secondView, and onItemClick is exposed for the
 * lambda classes that forward to it.
 */
package list

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible

import app.norroria.cleaner.R

import app.cleaner.scan.ClickHandler
import app.layout.binding.MainScreenBinding
import app.views.ViewFinder

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.internal.for__2

import app.util.IconHelper

class ItemAdapter(
    val activity: Activity,
    private val items: List<ListItem>,
    val onItemClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder returns an ItemHolder for every viewType.
        val itemHolder = holder as ItemHolder
        val item = items[position]
        val binding: MainScreenBinding = itemHolder.binding

        IconHelper.loadResource(
            activity,
            item.iconRes,
            binding.thirdView as ImageView,
        )

        binding.thirdView.isEnabled =
            item.enabled

        // secondView appears only on disabled rows and imageView only on enabled ones, so each row
        // shows exactly one of the two.
        binding.secondView.visibility =
            if (item.enabled) View.GONE else View.VISIBLE

        binding.imageView.isVisible = item.enabled

        (binding.fifthView as TextView).text =
            item.title

        val subtitle = item.subtitle

        if (item.type == 1) {
            val spannable = SpannableString(subtitle)

            // Colour the part of the subtitle that is built from the string resource
            val builder =
                StringBuilder()
                    .append(for__2.new__4(byteArrayOf(), byteArrayOf()))

            // The coloured target is the trimmed resource label placed between two decoded
            // fragments. It is rebuilt on every bind of a type 1 row.
            val label =
                activity.getString(2131755043)

            val text =
                builder.append(label.trim()).append(for__2.new__4(
                    byteArrayOf(-75),
                    byteArrayOf(),
                )).toString()

            // Type 1 subtitles must contain this text. If they don't, indexOf returns -1 and
            // setSpan throws for the negative start. For example, a 6-character text found at
            // index 10 is coloured over 10 until 16.
            val start =
                subtitle.indexOf(text)

            val endIndex =
                text.length + start

            spannable.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(
                        2131034176
                    )
                ),
                start,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // SpanUtils is given the already coloured SpannableString and writes the result into
            // fourthView.
            SpanUtils.with(
                binding.fourthView as TextView
            )
                .append(spannable)
                .create()
        } else {
            (binding.fourthView as TextView).text =
                subtitle
        }

        // Enabled rows never clear the listener, but their secondView is GONE, so a listener left
        // on a recycled holder cannot be tapped.
        if (!item.enabled) {
            binding.secondView.setOnClickListener(
                ClickHandler(
                    1,
                    item,
                    this,
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        val view =
            LayoutInflater.from(activity)
                .inflate(
                    2131492985,
                    parent,
                    false,
                )

        return ItemHolder(view)
    }

    override fun getItemCount(): Int =
        items.size

    inner class ItemHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are resolved once per holder rather than on every bind. The inflated root must
         * be a LinearLayout, or this cast fails.
         */
        val binding: MainScreenBinding =
            MainScreenBinding(
                itemView as LinearLayout,
                itemView.findViewByIdOrThrow(R.id.action_support),
                itemView.findViewByIdOrThrow(R.id.img),
                itemView.findViewByIdOrThrow(R.id.loading_indicator),
                itemView.findViewByIdOrThrow(R.id.pbThumbnailContainer),
                itemView.findViewByIdOrThrow(R.id.tvDestinationName),
                itemView.findViewByIdOrThrow(R.id.upgrade_proText),
                itemView.findViewByIdOrThrow(R.id.includeToolbar),
            )

        /**
         * Returns the found child cast to T, or throws NullPointerException whose message ends
         * with the id's resource name. The unchecked cast means a wrong view type only fails where
         * the view is used.
         */
        private fun <T : View?> View.findViewByIdOrThrow(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(id, this) as T? ?: throw NullPointerException(
                for__2.new__4(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + resources.getResourceName(id)
            )
        }
    }
}
