/*
 * Carries an optional orientation string for a member-zone item and parcels it as a single
 * nullable string, read back in the same position by CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class MemberZoneStyle(
    val orientation: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberZoneStyle> {
        override fun createFromParcel(parcel: Parcel): MemberZoneStyle {
            return MemberZoneStyle(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberZoneStyle?> {
            return arrayOfNulls(size)
        }
    }
}
