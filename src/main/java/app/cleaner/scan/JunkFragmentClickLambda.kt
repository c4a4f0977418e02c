/*
 * Turns a click on any view into a call to the fragment's notifyFragmentReady.
 */
package app.cleaner.scan

import android.view.View
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment

class JunkFragmentClickLambda(val fragment: AppJunkFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.notifyFragmentReady()
    }
}
