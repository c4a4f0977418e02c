/*
 * Holds one file's name, path, size, modification time, md5 text and numeric type, and carries it
 * between Android components through a Parcel. writeToParcel writes the six constructor fields in
 * a fixed order, and ParcelCreator reads them back in that same order, so the two must change
 * together. equals and hashCode cover those six fields but not the mutable selected flag.
 */
package app.norroria.cleaner.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.for__2

class VaultFileBean(
    @JvmField val name: String = "",
    @JvmField val path: String = "",
    @JvmField val size: Long = 0L,
    @JvmField var modifiedTime: Long = 0L,
    @JvmField var md5: String = "",
    @JvmField val fileType: Int = 0
) : Parcelable {

    /**
     * Not part of equals, hashCode or the parcel, so a bean rebuilt from a parcel starts
     * unselected, and two beans that differ only here compare equal.
     */
    var selected: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * This field order is the wire format: createFromParcel reads string, string, long, long,
     * string, int in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeLong(modifiedTime)
        dest.writeString(md5)
        dest.writeInt(fileType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VaultFileBean) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (modifiedTime != other.modifiedTime) return false
        if (md5 != other.md5) return false
        if (fileType != other.fileType) return false
        return true
    }

    /**
     * Combines the same six fields that equals compares, so equal beans hash equally; modifiedTime
     * and md5 are var, so changing them while the bean is a HashSet member or map key makes it
     * unfindable there.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + modifiedTime.hashCode()
        result = 31 * result + md5.hashCode()
        result = 31 * result + fileType.hashCode()
        return result
    }

    /**
     * Puts a prefix string from for__2.new__4 before each of the six fields and ends with a
     * closing parenthesis.
     */
    override fun toString(): String {
        return for__2.new__4(byteArrayOf(), byteArrayOf()) + name +
                for__2.new__4(byteArrayOf(), byteArrayOf()) + path +
                for__2.new__4(byteArrayOf(), byteArrayOf()) + size +
                for__2.new__4(byteArrayOf(), byteArrayOf()) + modifiedTime +
                for__2.new__4(byteArrayOf(), byteArrayOf()) + md5 +
                for__2.new__4(byteArrayOf(), byteArrayOf()) + fileType + ")"
    }

    class ParcelCreator : Parcelable.Creator<VaultFileBean> {
        override fun createFromParcel(source: Parcel): VaultFileBean {
            // Each readString!! throws NullPointerException if the parcel holds a null string;
            // writeToParcel only writes the non-nullable String properties.
            return VaultFileBean(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<VaultFileBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaultFileBean> = ParcelCreator()
    }
}
