/*
 * Shows a list of LinkPreview rows, each with an icon, the url as title and a checkbox that
 * mirrors the item's enabled flag. Each bind attaches a new ClickListener to the row and a new
 * CheckedChangeListener to the checkbox, both with kind 0. After either one changes an item, it
 * calls callback.
 */
package ui.clicks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.ItemJunkBinding
import app.model.LinkPreview
import app.views.ViewFinder
import com.blankj.utilcode.R
import app.util.ImageLoader

/**
 * callback takes no arguments and runs after each toggle made by a row tap or a pressed checkbox.
 */
class ItemListAdapter(

    val context: Context,

    val items: ArrayList<LinkPreview>,

    val callback: () -> Unit

) : RecyclerView.Adapter<
        RecyclerView.ViewHolder
>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val h =
            holder as ItemViewHolder

        val item = items[position]

        // item.icon!! throws NullPointerException during binding for any item whose icon is null.
        ImageLoader.load(
            context,
            item.icon!!,
            h.binding.iconView
        )

        h.binding.titleView.text =
            item.url

        // The previous listener is still attached at this point and refers to the item this
        // recycled holder showed before. Only its isPressed check keeps this write from changing
        // that old item.
        h.binding.checkbox
            .isChecked = item.enabled

        // New listener objects are created on each bind, so each one refers to the item now at
        // this position.
        h.itemView.setOnClickListener(
            ClickListener(
                item,
                h,
                this,
                0
            )
        )

        h.binding.checkbox
            .setOnCheckedChangeListener(
                CheckedChangeListener(
                    item,
                    this,
                    0
                )
            )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Passing parent with false applies the parent's layout params without attaching the view,
        // because RecyclerView attaches it itself.
        val view =
            LayoutInflater.from(
                context
            ).inflate(
                R.layout.item_junk,
                parent,
                false
            )

        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int =
        items.size

    inner class ItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        // looks up the row's child views; the id of the first missing one is reported
        val binding: ItemJunkBinding = run {
            // missingId is set before each lookup, so a failed check leaves it at the absent
            // view's id. If icon and title are found but the checkbox is not, it ends as
            // R.id.checkbox.
            var missingId = 2131296387
            val iconView =
                ViewFinder.findChildViewById(2131296387, view) as ImageView?
            if (iconView != null) {
                missingId = 2131296391
                val titleView =
                    ViewFinder.findChildViewById(2131296391, view) as TextView?
                if (titleView != null) {
                    missingId = R.id.checkbox
                    val checkbox =
                        ViewFinder.findChildViewById(R.id.checkbox, view) as AppCompatCheckBox?
                    if (checkbox != null) {
                        // The root view is cast to ConstraintLayout, so a layout with another root
                        // type throws ClassCastException here.
                        return@run ItemJunkBinding(
                            view as ConstraintLayout,
                            iconView,
                            titleView,
                            checkbox
                        )
                    }
                }
            }
            // The name of the missing id goes into the exception message. The exception is thrown
            // from the holder's constructor, so onCreateViewHolder fails without returning a
            // holder.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }
    }
}
