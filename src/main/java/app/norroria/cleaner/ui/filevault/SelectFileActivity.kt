/*
 * Screen that reads a mode from its launching intent and derives from it whether several files may
 * be picked. It wires the toolbar navigation and main button to click handlers built from this
 * activity, then launches a file scan coroutine on the activity scope. The file lists and flags
 * are public state that those collaborators can use.
 */
package app.norroria.cleaner.ui.filevault

import android.os.Bundle
import android.view.View
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.base.BaseActivity
import bindings.CpuScanBinding
import app.cleaner.callbacks.ScanFilesCoroutine
import com.google.gson.internal.for__2
import kotlinx.coroutines.launch
import ui.clicks.ClickDispatcher
import app.cleaner.scan.ClickRouter

class SelectFileActivity : BaseActivity() {
    /**
     * getToolbar reads this binding, so it must not be called before onCreate assigns it.
     */
    lateinit var binding: CpuScanBinding
    var multiSelect = true
    val candidateFiles = ArrayList<VaultFileBean>()
    var selectedFiles = ArrayList<VaultFileBean>()

    override fun getToolbar(): View {
        return binding.toolbar
    }

    var mode: Int = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        binding = CpuScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing intent or a missing extra both fall back to mode 101.
        mode = intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 101) ?: 101
        // For example, modes 101 and 102 give true, while 103 or 104 give false and allow a single
        // selection.
        multiSelect = mode == 101 || mode == 102

        binding.toolbar.setNavigationOnClickListener(ClickRouter(this, 5))
        binding.button.setOnClickListener(ClickDispatcher(this, 6))
        // If scope is null, no scan is launched.
        scope?.launch { ScanFilesCoroutine(this@SelectFileActivity) }
    }
}
