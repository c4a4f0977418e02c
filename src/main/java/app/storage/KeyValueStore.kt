package app.storage

import android.content.Context
import com.tencent.mmkv.MMKV

// The app's preferences over MMKV, and the time of the last accepted click (1-second debounce).
object KeyValueStore {

    var mmkv: MMKV? = null

    var lastClickTime: Long = 0

    // Throws IllegalStateException while MMKV is not initialised.
    fun ensureReady() {
        mmkv = MMKV.defaultMMKV()
    }

    fun getLongValue(key: String): Long = mmkv?.decodeLong(key, 0L) ?: 0L

    fun getIntValue(key: String): Int = mmkv?.decodeInt(key, 0) ?: 0

    fun getStringValue(key: String, defaultValue: String): String = mmkv?.decodeString(key, defaultValue) ?: defaultValue

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean = mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    fun putLongValue(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    fun putStringValue(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    fun putBooleanValue(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    // Records when an app's background processes were stopped by the CPU cooler.
    fun saveScanHistory(context: Context, packageName: String?) {
        if (packageName != null) {
            putLongValue(packageName, System.currentTimeMillis())
        }
    }
}
