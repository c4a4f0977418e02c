package whatsapp

import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity

/** Starts the messenger scan once storage access is there. */
class PermissionStoragePd(private val activity: WhatsAppCleanActivity) : () -> Unit {
    override fun invoke() {
        activity.startScan()
    }
}
