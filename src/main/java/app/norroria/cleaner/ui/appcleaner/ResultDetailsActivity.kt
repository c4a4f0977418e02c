/*
 * Shows a read-only list of the files in one ItemGroup. The caller passes the title and group
 * through companion fields in startResultDetailsActivity, and onCreate reads them back. If no
 * group was stored, the screen finishes at once. FilesAdapter draws one row per FileEntry with its
 * thumbnail or icon, name and size.
 */
package app.norroria.cleaner.ui.appcleaner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.ItemFileRowBinding
import app.model.FileEntry
import app.model.ItemGroup
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.util.ImageLoader
import app.util.SizeFormatter
import java.io.File

/** Lists the files of one junk entry of the app-junk list. */
class ResultDetailsActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar

    override fun getToolbar(): View = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_details)
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = title
        // The group comes from a static field rather than the intent, so it is null when no start
        // call stored one in this process.
        val group = item ?: return finish()
        val list = findViewById<RecyclerView>(R.id.result_details_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = FilesAdapter(group)
    }

    class FilesAdapter(private val group: ItemGroup) : RecyclerView.Adapter<FilesAdapter.FileHolder>() {

        class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ItemFileRowBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder =
            FileHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file_row, parent, false))

        override fun onBindViewHolder(holder: FileHolder, position: Int) {
            val file: FileEntry = group.items[position]
            // These rows are for viewing only, so the checkbox of the shared row layout is hidden.
            holder.binding.checkbox.visibility = View.GONE
            // The group's count is passed as the type code that loadFileImage switches on (101 to
            // 104) to pick between loading the file and a fixed icon.
            ImageLoader.loadFileImage(holder.itemView.context, group.count, file.path, holder.binding.thumbnail, holder.binding.typeIcon)
            holder.binding.name.text = File(file.path).name
            // One decimal place, e.g. 1536 bytes shows as 1.5 KB.
            holder.binding.sizeText.text = SizeFormatter.formatSize(1, file.length)
        }

        override fun getItemCount() = group.items.size
    }

    companion object {
        private var title: CharSequence = ""
        private var item: ItemGroup? = null

        /** Opens the file list of [item]; false when it holds no file. */
        fun startResultDetailsActivity(activity: Activity, title: CharSequence, item: ItemGroup): Boolean {
            // Returning false lets the caller handle an empty entry instead of opening an empty
            // list.
            if (item.items.isEmpty()) return false
            this.title = title
            // The static field keeps this group referenced after the screen closes, until the next
            // call replaces it.
            this.item = item
            activity.startActivity(Intent(activity, ResultDetailsActivity::class.java))
            return true
        }
    }
}
