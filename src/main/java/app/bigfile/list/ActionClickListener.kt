/*
 * Routes clicks from several lists and screens through one listener. The constructor's kind picks
 * a branch, and that branch casts target and argument to the types it expects before calling the
 * matching handler. Each branch forwards to an adapter callback, shares a vault file or shows a
 * toast.
 */
package app.bigfile.list

import android.view.View
import android.widget.Toast
import util.NotificationChannels
import app.media.TaskRegistry
import app.model.ItemGroup
import app.model.JunkGroup
import app.norroria.cleaner.R
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.VaultFileDetailActivity
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import app.norroria.cleaner.ui.permgr.AppPerDetailActivity
import app.norroria.cleaner.ui.permgr.PerInfo

/**
 * Shared [View.OnClickListener]; [kind] selects the action:
 *   - 0 → BigFileAdapter item
 *   - 1 → BigFileDetailAdapter item
 *   - 2 → VaultFileDetailActivity file
 *   - 3 → VaultFilesActivity adapter item
 *   - else → AppPerDetailActivity permission item
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    /**
     * The casts rely on kind matching the pair that was passed in. A mismatched pair throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // BigFileAdapter item: only groups with files are opened
                val junkGroup = target as JunkGroup
                val adapter = argument as BigFileAdapter
                val task = TaskRegistry.tasks[junkGroup.groupId]
                // The == true test treats a missing task, null files and an empty list the same
                // way, so such groups ignore the click.
                if (task?.files?.isNotEmpty() == true) {
                    adapter.onItemClick(junkGroup.groupId)
                }
            }
            1 -> {
                // BigFileDetailAdapter item
                val adapter = target as BigFileDetailAdapter
                val itemGroup = argument as ItemGroup
                adapter.onItemClick(itemGroup)
            }
            2 -> {
                // VaultFileDetailActivity
                val activity = target as VaultFileDetailActivity
                val vaultFile = argument as VaultFileBean
                NotificationChannels.shareFile(activity, vaultFile.md5)
            }
            3 -> {
                // VaultFilesActivity adapter item
                val adapter = target as VaultFilesActivity.VaultAdapter
                val vaultFile = argument as VaultFileBean
                // onItemClick is nullable, so this click does nothing until a handler has been
                // assigned.
                adapter.onItemClick?.invoke(vaultFile)
            }
            else -> {
                // AppPerDetailActivity permission item
                val permInfo = target as PerInfo
                val permAdapter = argument as AppPerDetailActivity.PermissionAdapter
                // Only enabled permissions show the description toast; clicks on disabled ones are
                // ignored.
                if (permInfo.enabled) {
                    Toast.makeText(
                        permAdapter.context,
                        permAdapter.context.getString(R.string.permission_describe),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
