/*
 * Carries the code, name and description of a room type and copies them through an Android Parcel
 * as three strings. The reader and the writer match strings by position only, so reordering either
 * side would swap the fields.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker

@Keep
@TypeMarker
class Offer(
    val originalRoomTypeCode: String? = null,
    val originalRoomTypeName: String? = null,
    val originalRoomTypeDesc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalRoomTypeCode)
        parcel.writeString(originalRoomTypeName)
        parcel.writeString(originalRoomTypeDesc)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // originalRoomTypeCode.
            return Offer(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
