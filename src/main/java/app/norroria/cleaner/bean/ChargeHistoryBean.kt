/*
 * Holds one charge record (start and end level, duration, timestamp and status) and passes it
 * between Android components as a Parcelable. All five fields take part in equals and hashCode, so
 * two records match only when every field matches. The parcel is written and read in the order
 * startLevel, time, endLevel, duration, status, which differs from the constructor's order, so
 * writeToParcel and CREATOR must change together.
 */
package app.norroria.cleaner.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.for__2

class ChargeHistoryBean(var startLevel: Int, var endLevel: Int, var duration: Int, var time: Long, var status: Int) : Parcelable {

    // The argument is not used; every field gets its default value.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(-1, -1, 0, 0L, 0)

    /**
     * With no arguments, the record goes through the Int constructor and starts with levels of -1
     * and zero duration, time and status.
     */
    constructor() : this(0)


    override fun toString(): String {
        return StringBuilder()
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(startLevel)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(time)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(endLevel)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(duration)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(status)
            .append(')')
            .toString()
    }


    override fun hashCode(): Int {
        var result = startLevel
        // The Long time is folded in through its own hashCode, and each step multiplies the
        // running result by 31 before adding the next field.
        result = 31 * result + time.hashCode()
        result = 31 * result + endLevel
        result = 31 * result + duration
        result = 31 * result + status
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeHistoryBean) return false
        if (startLevel != other.startLevel)return false
        if (time != other.time) return false
        if (endLevel != other.endLevel)return false
        if (duration != other.duration)return false
        return status == other.status
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(startLevel)
        writeLong(time)
        writeInt(endLevel)
        writeInt(duration)
        writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeHistoryBean> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val startLevel = readInt()
                val time = readLong()
                val endLevel = readInt()
                val duration = readInt()
                val status = readInt()
                // Arguments follow the constructor's order, so time moves from the second value
                // read to the fourth argument.
                ChargeHistoryBean(startLevel, endLevel, duration, time, status)
            }

            override fun newArray(size: Int): Array<ChargeHistoryBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
