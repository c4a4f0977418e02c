/*
 * Switches the big-file screen from the scan view to the result list once the scan animation ends.
 */
package app.bigfile.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.TaskRegistry
import app.norroria.cleaner.ui.bigfile.BigFileActivity

/** Once the scan animation ends, lists the file groups that were found. */
class AccessTaskHolder(private val activity: BigFileActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.first.visibility = View.GONE
        // Clearing the list before addAll leaves exactly the registry's current tasks, with no
        // leftovers from an earlier run.
        activity.fileList.clear()
        activity.fileList.addAll(TaskRegistry.getTasks())
        // A new adapter is built each time; a tapped row passes its id to OpenDetailAction.
        activity.adapter = BigFileAdapter(activity, activity.fileList) { id -> OpenDetailAction(activity, id).invoke() }
        // The second view must be a RecyclerView, or this cast throws.
        val list = activity.binding.second as RecyclerView
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = activity.adapter
        list.visibility = View.VISIBLE
    }
}
