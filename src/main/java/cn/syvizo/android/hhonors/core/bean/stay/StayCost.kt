/*
 * Wraps one nullable currency code so it can be passed in an Android Parcel: writeToParcel writes
 * the string and CREATOR reads it back through the private constructor.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayCost(
    var currencyCode: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayCost> {
        override fun createFromParcel(parcel: Parcel) = StayCost(parcel)
        override fun newArray(size: Int): Array<StayCost?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCode)
    }
}
