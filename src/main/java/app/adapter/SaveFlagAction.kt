/*
 * Starts the scan on the clean activity and records a true flag in the key-value store.
 */
package app.adapter

import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.storage.KeyValueStore

class SaveFlagAction(private val activity: WhatsAppCleanActivity) : () -> Unit {
    override fun invoke() {
        activity.startScan()
        val key = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        // If mmkv is null the flag is not written, though the scan has already started.
        KeyValueStore.mmkv?.encode(key, true)
    }
}
