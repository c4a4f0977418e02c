/*
 * Function object that, when invoked, returns whether notification permission is granted for the
 * activity supplied at construction.
 */
package app.analytics

import android.app.Activity
import android.content.Context

class ContextProviderLambda(activity: Activity) : () -> Any? {
    @JvmField
    val context: Context = activity

    override fun invoke(): Any? {
        return AuthorityUtils.isNotificationGranted(context)
    }
}
