/*
 * Gives each fragment a main-dispatcher coroutine scope backed by a Job that onCreate creates and
 * onDestroy cancels, so coroutines launched on `scope` end with the fragment.
 */
package app.norroria.cleaner.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseFragment : Fragment() {
	lateinit var scope: CoroutineScope
	lateinit var job: CompletableJob

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		job = Job()
		scope = CoroutineScope(Dispatchers.Main + job)
	}

	override fun onDestroy() {
		super.onDestroy()
		job.cancel()
	}
}
