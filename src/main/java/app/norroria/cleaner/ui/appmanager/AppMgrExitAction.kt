/*
 * Function object that, when invoked, has AppMgrActivity run confirmExit.
 */
package app.norroria.cleaner.ui.appmanager


class AppMgrExitAction(private val activity: AppMgrActivity) : () -> Unit {
    override fun invoke() {
        activity.confirmExit()
    }
}
