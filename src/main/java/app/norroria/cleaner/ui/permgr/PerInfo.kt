/*
 * Holds one permission entry's display text, grant and enabled flags, and its permission strings,
 * and makes it Parcelable so it can travel in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package app.norroria.cleaner.ui.permgr

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PerInfo(
        val name: String = "",
        var granted: Boolean = false,
        var label: String = "",
        var description: String = "",
        var group: String = "",
        val permissions: ArrayList<String> = arrayListOf(),
        var enabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Booleans are written as ints, 1 for true and 0 for false, and read back with any
        // non-zero value meaning true.
        parcel.writeInt(if (granted) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(group)
        parcel.writeStringList(permissions)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerInfo> {
        override fun createFromParcel(parcel: Parcel): PerInfo {
            // Reads fields in exactly the order writeToParcel wrote them, and the !! makes a null
            // string or list throw instead of building a PerInfo.
            return PerInfo(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
