/*
 * Routes ad close and show-failure events to OpenAdActivity.closeActivity; the opened event is
 * ignored.
 */
package app.norroria.cleaner.ui

import adlistener.AppOpenAdListener

class OpenAdCloseListener(private val activity: OpenAdActivity) : AppOpenAdListener() {

    override fun onAdClosed() {
        activity.closeActivity()
    }

    override fun onAdFailedToShow() {
        activity.closeActivity()
    }

    override fun onAdOpened() {
    }
}
