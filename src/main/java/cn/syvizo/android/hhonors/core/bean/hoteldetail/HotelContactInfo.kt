/*
 * Wraps the hotel's phone number as a Parcelable; the one nullable string goes out with
 * writeString and comes back with readString, which both carry null through.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

// 联系信息
@TypeMarker3
@Keep
data class HotelContactInfo(
    // 酒店的电话
    val phoneNumber: String? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelContactInfo> {
            // The CREATOR must read fields in the order writeToParcel writes them, so adding a
            // field means changing both sides together.
            override fun createFromParcel(parcel: Parcel): HotelContactInfo {
                return HotelContactInfo(
                    phoneNumber = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelContactInfo?> = arrayOfNulls(size)
        }
    }
}
