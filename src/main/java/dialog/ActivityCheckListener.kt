package dialog

import android.widget.CompoundButton
import app.storage.KeyValueStore
import com.google.gson.internal.for__2

/** Switch of the app-monitor screen: keeps its state in the store the screen reads it from. */
class ActivityCheckListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), checked)
    }
}
