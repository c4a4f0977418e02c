/*
 * A `Parcelable` value holding one power mode: five integers and a label. `equals` and `hashCode`
 * both cover all six fields, so equal beans hash alike. `writeToParcel` and `CREATOR` must keep
 * the same field order, because `saveBean` and `decodeParcelable` in the activity round-trip beans
 * through this format.
 */
package app.norroria.cleaner.ui.rallatra

import android.os.Parcel
import android.os.Parcelable
import util.SmallHelpers
import com.google.gson.internal.for__2

/**
 * `enabled` is used as 0 or 1 by the activity; `mode` may be -1 for the mode 4 case.
 */
class PowerSavingBean(
    val mode: Int,
    val enabled: Int,
    val timeoutMillis: Int,
    val brightness: Int,
    val syncFlag: Int,
    val label: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Builds the text by joining fixed segments with each field value in declaration order, ending
     * with ")".
     */
    override fun toString(): String {
        return for__2.new__4(byteArrayOf(), byteArrayOf()) + mode + for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        ) + enabled + for__2.new__4(byteArrayOf(), byteArrayOf()) + timeoutMillis + for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        ) + brightness + for__2.new__4(byteArrayOf(), byteArrayOf()) + syncFlag + for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        ) + label + ")"
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; labels are
     * compared with String equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PowerSavingBean) {
            return false
        }
        if (this.mode != other.mode) {
            return false
        }
        if (this.enabled != other.enabled) {
            return false
        }
        if (this.timeoutMillis != other.timeoutMillis) {
            return false
        }
        if (this.brightness != other.brightness) {
            return false
        }
        if (this.syncFlag != other.syncFlag) {
            return false
        }
        if (this.label != other.label) {
            return false
        }
        return true
    }

    /**
     * Starts from mode×31 and folds the four other ints with `hashStep`; the label's hash is added
     * at the end instead of being folded.
     */
    override fun hashCode(): Int {
        val result = this.mode.hashCode() * 31
        var code = SmallHelpers.hashStep(this.enabled, result, 31)
        code = SmallHelpers.hashStep(this.timeoutMillis, code, 31)
        code = SmallHelpers.hashStep(this.brightness, code, 31)
        code = SmallHelpers.hashStep(this.syncFlag, code, 31)
        val msgCode = this.label.hashCode()
        return msgCode + code
    }

    /**
     * Writes five ints and then the label; `createFromParcel` reads them back in this exact order,
     * so reordering either side would shift values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.mode)
        dest.writeInt(this.enabled)
        dest.writeInt(this.timeoutMillis)
        dest.writeInt(this.brightness)
        dest.writeInt(this.syncFlag)
        dest.writeString(this.label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerSavingBean> =
            object : Parcelable.Creator<PowerSavingBean> {
                override fun newArray(size: Int) = arrayOfNulls<PowerSavingBean>(size)

                // A null label read from the parcel becomes "", so `label` is never null after
                // unparceling.
                override fun createFromParcel(source: Parcel) =
                    PowerSavingBean(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString() ?: ""
                    )
            }
    }
}
