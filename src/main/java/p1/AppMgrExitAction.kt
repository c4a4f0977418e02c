package p1

import app.norroria.cleaner.ui.appmanager.AppMgrActivity

class AppMgrExitAction(private val activity: AppMgrActivity) : () -> Unit {
    override fun invoke() {
        activity.confirmExit()
    }
}
