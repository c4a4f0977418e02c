/*
 * Carries three charge counters and sends them across Android components as a Parcelable. equals
 * and hashCode compare all three counters. The parcel holds them as three Ints in the order
 * chargeCount, fullCount, totalCount, and CREATOR reads them back in that same order.
 */
package app.norroria.cleaner.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.for__2

class ChargeTimesBean(val chargeCount: Int, val fullCount: Int, val totalCount: Int) : Parcelable {

    /**
     * All counters start at zero.
     */
    constructor() : this(0, 0, 0)


    override fun toString(): String {
        return StringBuilder()
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(chargeCount)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(fullCount)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(totalCount)
            .append(')')
            .toString()
    }

    /**
     * Folds the counters in order with a multiplier of 31; for counts 2, 1 and 3 it gives
     * (2*31+1)*31+3 = 1956.
     */
    override fun hashCode(): Int {
        var result = chargeCount
        result = 31 * result + fullCount
        result = 31 * result + totalCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeTimesBean) return false
        if (chargeCount != other.chargeCount) return false
        if (fullCount != other.fullCount) return false
        return totalCount == other.totalCount
    }

    /**
     * Writing a field out of this order, or adding one, breaks createFromParcel unless it reads
     * the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(chargeCount)
        writeInt(fullCount)
        writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeTimesBean> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val chargeCount = readInt()
                val fullCount = readInt()
                val totalCount = readInt()
                ChargeTimesBean(chargeCount, fullCount, totalCount)
            }

            override fun newArray(size: Int): Array<ChargeTimesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
