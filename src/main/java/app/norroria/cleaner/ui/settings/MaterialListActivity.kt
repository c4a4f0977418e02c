/*
 * Shows a fixed list of strings from a resource array under a toolbar whose navigation arrow
 * finishes the screen.
 */
package app.norroria.cleaner.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity

/** Settings entry: the list of open-source libraries the app is built with. */
class MaterialListActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_list)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.material_list_title)
        // finishAfterTransition lets any exit transition play before the activity closes.
        toolbar.setNavigationOnClickListener { finishAfterTransition() }
        // Each string of the array becomes one row of the platform's single-line list item.
        findViewById<ListView>(R.id.material_list).adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.material_list_items)
        )
    }

    /**
     * Returns the toolbar set in onCreate; a call before then throws, because the lateinit field
     * is not yet set.
     */
    override fun getToolbar(): View = toolbar
}
