/*
 * Moves a vault file back out on the IO dispatcher while a progress animation plays. It then waits
 * three seconds, stops the animation and closes the detail screen with a back transition.
 */
package app.cleaner.callbacks

import app.views.ActivityTransitions
import app.analytics.AppPaths
import app.analytics.MoveOutVaultFileJob
import app.norroria.cleaner.ui.filevault.VaultFileDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShowVaultFileCoroutine(activity: VaultFileDetailActivity) {
	activity.binding.progressContainer.visibility = android.view.View.VISIBLE
	activity.binding.animationView.playAnimation()
	// fileBean must be set before this runs, because a null throws here.
	val fileBean = activity.fileBean!!
	val outputDir = AppPaths.FILES_DIR
	withContext(Dispatchers.IO) {
		MoveOutVaultFileJob(activity, fileBean).run()
	}
	// The animation keeps playing for this fixed 3000 ms after the move returns.
	kotlinx.coroutines.delay(3000)
	activity.binding.animationView.cancelAnimation()
	activity.finish()
	ActivityTransitions.back(activity)
}
