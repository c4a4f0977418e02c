/*
 * Loads the picker's media list on the IO dispatcher, stores it on the activity, then sets up the
 * list view. Multi-select gets a three-column grid with spacing, and single-select gets a vertical
 * list. Both get an adapter bound to the stored list.
 */
package app.cleaner.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scanresult.GridSpacingItemDecoration

suspend fun ScanFilesCoroutine(activity: SelectFileActivity) {
	// Only the query runs on IO; the view changes below run back on the caller's context, so that
	// context must be the main thread.
	val files = withContext(Dispatchers.IO) {
		LoadMediaFilesCoroutine(activity)
	}
	activity.selectedFiles = files
	if (activity.multiSelect) {
		activity.binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
		activity.binding.recyclerView.addItemDecoration(
			GridSpacingItemDecoration(3, ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f))
		)
	} else {
		activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
	}
	// The adapter gets the same list that was just stored and reports selection changes through
	// SelectionChangeListener.
	val adapter = VaultFileAdapter(activity, activity.multiSelect, activity.selectedFiles, SelectionChangeListener(activity))
	activity.binding.recyclerView.adapter = adapter
}
