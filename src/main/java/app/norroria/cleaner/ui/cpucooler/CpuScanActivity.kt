/*
 * Runs the CPU scan screen. onCreate calls super first, then inflates activity_cpu_scan and finds
 * the result view, the scanning view and the toolbar. If any of them is missing, it throws a
 * NullPointerException that names the resource id. It wraps these views in CpuScanBinding, sets
 * the root as content and launches StartScanCoroutine in scope.
 */
package app.norroria.cleaner.ui.cpucooler

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanResultView
import app.norroria.cleaner.ui.widget.ScanningView
import com.google.gson.internal.for__2
import app.cooldown.StartScanCoroutine
import kotlinx.coroutines.launch
import app.model.LinkPreview
import scanbinding.CpuScanBinding
import app.views.ViewFinder

class CpuScanActivity : BaseActivity() {

    var scanItems = ArrayList<LinkPreview>()
    lateinit var binding: CpuScanBinding

    /**
     * binding is lateinit, so calling this before onCreate assigns it throws.
     */
    override fun getToolbar(): View? = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_cpu_scan, null, false)
        val resultView = ViewFinder.findChildViewById(R.id.scan_result_view, view) as ScanResultView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.scan_result_view)
            )
        val scanningView = ViewFinder.findChildViewById(R.id.scanning_view, view) as ScanningView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.scanning_view)
            )
        val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.toolbar)
            )
        // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        val layout = view as ConstraintLayout
        binding = CpuScanBinding(layout, resultView, scanningView, toolbar)
        setContentView(layout)
        // StartScanCoroutine is passed as the coroutine body itself. It starts only after
        // setContentView, so binding is already assigned.
        scope?.launch(block = StartScanCoroutine(this))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
