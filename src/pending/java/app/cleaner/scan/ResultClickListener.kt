package app.cleaner.scan

import android.view.View
import app.analytics.FileShareHelper
import app.model.ItemGroup
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment

class ResultClickListener(
    val owner: AppJunkFragment.JunkAdapter,
    val item: ItemGroup,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> FileShareHelper.shareFile(owner.context, item.name!!)
            else -> FileShareHelper.shareFile(owner.context, item.name!!)
        }
    }
}
