package app.views

import android.app.Activity
import app.norroria.cleaner.R

/** Screen-change animations: [forward] after starting an activity, [back] after finishing one. */
object ActivityTransitions {

    @JvmStatic
    fun forward(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    @JvmStatic
    fun back(activity: Activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
