/*
 * Holds one pair of nullable strings, close and open, and copies them through a Parcel. It writes
 * close first and then open. createFromParcel reads them in the same order and passes them by
 * position, which works only because close is also the first constructor parameter.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class HotelRestaurantsHoursOfOperationDay(
    val close: String? = null,
    val open: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(close)
        dest.writeString(open)
    }

    companion object CREATOR : Parcelable.Creator<HotelRestaurantsHoursOfOperationDay> {
        override fun createFromParcel(parcel: Parcel): HotelRestaurantsHoursOfOperationDay {
            // A null string that was written comes back as null from readString.
            return HotelRestaurantsHoursOfOperationDay(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelRestaurantsHoursOfOperationDay?> {
            return arrayOfNulls(size)
        }
    }
}
