/*
 * Passes a checkbox's new checked state to one of four list adapters, chosen by kind, after
 * casting target and adapter to the types that kind expects. For every kind, the item's flag
 * (enabled on LinkPreview, selected on ItemGroup) is written first and the adapter's callback is
 * invoked second, so the callback already sees the updated item.
 */
package ui.clicks

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.bigfile.list.BigFileDetailAdapter
import app.model.ItemGroup
import app.model.LinkPreview
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment
import app.norroria.cleaner.ui.appmanager.AppMgrActivity

// kind selects which adapter and item type this listener serves
class CheckedChangeListener(
    val target:
        Any,
    val adapter:
        RecyclerView.Adapter<*>,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Both casts run before the isPressed check, so a kind paired with the wrong item or adapter
     * type throws ClassCastException even for a change made in code.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        // only changes made by the user's touch are forwarded
        when (kind) {

            // Kind 0 is the one ItemListAdapter attaches; its callback takes no arguments, so the
            // receiver must re-read the items to learn what changed.
            0 -> {

                val l =
                    target as LinkPreview

                val a =
                    adapter as
                    ItemListAdapter

                // onBindViewHolder and ClickListener both set isChecked in code, which also lands
                // here; the check forwards the change only while the box reports being pressed.
                if (buttonView.isPressed) {

                    l.enabled =
                        isChecked

                    a.callback.invoke()
                }
            }

            // Kind 1 hands the callback the item first and the new state second.
            1 -> {

                val s =
                    target as
                    ItemGroup

                val a =
                    adapter as
                    AppJunkFragment
                    .JunkAdapter

                if (buttonView.isPressed) {

                    s.selected =
                        isChecked

                    a.onItemCheckedListener
                        .invoke(
                            s,
                            isChecked
                        )
                }
            }

            2 -> {

                val l =
                    target as
                    LinkPreview

                val a =
                    adapter as
                    AppMgrActivity
                    .AppListAdapter

                if (buttonView.isPressed) {

                    l.enabled =
                        isChecked

                    // Kind 2 passes the new state first and the item second, the reverse of kind
                    // 1.
                    a.clickCallback
                        .invoke(
                            isChecked,
                            l
                        )
                }
            }

            else -> {

                // Any kind other than 0, 1 or 2, for example 3 or -1, is treated as an ItemGroup
                // in a BigFileDetailAdapter.
                val s =
                    target as
                    ItemGroup

                val a =
                    adapter as
                    BigFileDetailAdapter

                if (buttonView.isPressed) {

                    s.selected =
                        isChecked

                    a.onSelectionChanged
                        .invoke(
                            isChecked,
                            s
                        )
                }
            }
        }
    }
}
