/*
 * A Parcelable record of one app's package name, display name, cache size in bytes and
 * ApplicationInfo. writeToParcel and the Parcel constructor handle the fields in the same fixed
 * order, and CREATOR rebuilds instances through that constructor.
 */
package app.norroria.cleaner.ui.bean

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable

class SystemCache : Parcelable {
    var packageName: String? = null
    var appName: String? = null
    var cacheSize: Long = 0
    var applicationInfo: ApplicationInfo? = null

    constructor()

    /**
     * The fields are read in exactly the order writeToParcel writes them. If one side is reordered
     * or changed without the other, every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) {
        packageName = parcel.readString()
        appName = parcel.readString()
        cacheSize = parcel.readLong()
        applicationInfo = parcel.readParcelable(ApplicationInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(appName)
        parcel.writeLong(cacheSize)
        parcel.writeParcelable(applicationInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemCache> = object : Parcelable.Creator<SystemCache> {
            override fun createFromParcel(parcel: Parcel): SystemCache {
                return SystemCache(parcel)
            }

            override fun newArray(size: Int): Array<SystemCache?> {
                return arrayOfNulls(size)
            }
        }
    }
}
