/*
 * Carries an email address and its masked form as nullable strings through an Android Parcel, with
 * CREATOR rebuilding instances through the private constructor.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayEmail(
    var emailAddress: String? = null,
    var emailAddressMasked: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayEmail> {
        override fun createFromParcel(parcel: Parcel) = StayEmail(parcel)
        override fun newArray(size: Int): Array<StayEmail?> = arrayOfNulls(size)
    }

    /**
     * The read order must match writeToParcel, or the masked and unmasked addresses would come
     * back swapped.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailAddress)
        dest.writeString(emailAddressMasked)
    }
}
