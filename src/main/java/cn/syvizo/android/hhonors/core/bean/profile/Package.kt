/*
 * Wraps a single optional package name for passing through a Parcel. The writer and the creator
 * each handle exactly one string, so a null name comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.profile

@androidx.annotation.Keep
class Package(val packageName: String? = null) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(packageName)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Package> {
            override fun createFromParcel(parcel: android.os.Parcel): Package = Package(
                packageName = parcel.readString()
            )

            override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
        }
    }
}
