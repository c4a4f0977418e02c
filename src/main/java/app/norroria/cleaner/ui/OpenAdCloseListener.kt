package app.norroria.cleaner.ui

import adlistener.AdListener3

class OpenAdCloseListener(private val activity: OpenAdActivity) : AdListener3() {

    override fun onAdClosed() {
        activity.closeActivity()
    }

    override fun onAdFailedToShow() {
        activity.closeActivity()
    }

    override fun onAdOpened() {
    }
}
