/*
 * Carries a nullable client id and client type across an Android Parcel, with CREATOR rebuilding
 * instances through the private constructor.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayClientAccount(
    var clientId: String? = null,
    var clientType: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayClientAccount> {
        override fun createFromParcel(parcel: Parcel) = StayClientAccount(parcel)
        override fun newArray(size: Int): Array<StayClientAccount?> = arrayOfNulls(size)
    }

    /**
     * Reads follow writeToParcel's order, so swapping the two calls would silently put clientType
     * into clientId.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(clientType)
    }
}
