/*
 * Carries optional check-in and check-out time strings and parcels them as two strings in that
 * order, which HotelCheckinCreator reads back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
class HotelCheckin(var checkinTime: String? = null, var checkoutTime: String? = null) : Parcelable {
    companion object HotelCheckinFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelCheckin> = HotelCheckinCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkinTime)
        dest.writeString(checkoutTime)
    }

    class HotelCheckinCreator : Parcelable.Creator<HotelCheckin> {
        override fun createFromParcel(parcel: Parcel): HotelCheckin =
            HotelCheckin(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<HotelCheckin>(size)
    }
}
