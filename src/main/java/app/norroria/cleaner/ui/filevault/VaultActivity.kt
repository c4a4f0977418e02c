/*
 * Vault home screen that observes every vault record from the database as LiveData and hands each
 * update to a callback bound to this activity. It attaches click handlers to four type items and
 * writes a true flag to MMKV on each create. requestStorageAndOpen opens VaultFilesActivity with
 * the given mode once file access is available. On Android 11 and later it uses all-files access,
 * asking through a confirmation dialog when needed. On older versions it goes through the runtime
 * storage permission.
 */
package app.norroria.cleaner.ui.filevault

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.base.BaseActivity
import app.cleaner.callbacks.CallbackHandler
import ads.dialog.ClickHandler
import com.google.gson.internal.for__2
import dao.DatabaseHolder
import app.dialog.ConfirmDialog
import app.layout.binding.VaultBinding
import ui.clicks.ClickDispatcher
import app.analytics.AuthorityUtils
import app.cleaner.scan.ClickRouter
import app.storage.KeyValueStore
import app.paging.VaultViewModel
import app.views.ActivityTransitions

class VaultActivity : BaseActivity() {
    lateinit var binding: VaultBinding
    val vaultFiles = ArrayList<VaultFileBean>()
    override fun getToolbar(): View {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        binding = VaultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VaultViewModel::class.java).also {
            // Observing with this activity as owner ties updates to its lifecycle, so they stop
            // after it is destroyed.
            DatabaseHolder.getDatabase().vaultDao().getAll().observe(this, CallbackHandler(this, 0))
        }
        binding.type101Item.setOnClickListener(ClickDispatcher(this, 7))
        binding.type102Item.setOnClickListener(ads.dialog.ClickDispatcher(this, 7))
        binding.type103Item.setOnClickListener(ClickHandler(this, 9))
        binding.type104Item.setOnClickListener(ClickRouter(this, 6))
        // mmkv may be null, in which case the flag is not written.
        KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
    }

    fun requestStorageAndOpen(mode: Int) {
        // Built as a lambda returning Unit so the same action can be passed to PermissionCallback
        // and to requestAllFilesAccess.
        val openFiles = {
            try {
                startActivity(
                    Intent(this, VaultFilesActivity::class.java).putExtra(
                        for__2.new__4(byteArrayOf(), byteArrayOf()),
                        mode
                    )
                )
                // Any exception while starting the screen is swallowed, leaving the user on this
                // activity.
                ActivityTransitions.forward(this)
            } catch (ignored: Exception) {
            }
            Unit
        }
        // Android 11+ needs the all-files access setting instead of the runtime storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Access is already granted, so the files open at once and no dialog is shown.
            if (Environment.isExternalStorageManager()) {
                openFiles()
                return
            }
            ConfirmDialog(
                this,
                getString(2131755428),
                null,
                getString(2131755059),
                getString(2131755377),
                null
            ) { ad ->
                ad.dismiss()
                // Confirming first dismisses the dialog, then requests access with openFiles as
                // the follow-up.
                AuthorityUtils.requestAllFilesAccess(this) { openFiles() }
            }.show()
        } else {
            // Below Android 11, openFiles runs from onGranted, and a denial leaves the screen
            // unchanged.
            AuthorityUtils.requestStoragePermission(this, PermissionCallback(openFiles))
        }
    }
}
