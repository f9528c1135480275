/*
 * Holds an airport's name and directions text for a hotel, both optional, and parcels them as two
 * strings. writeToParcel and CREATOR must keep the same name-then-directions order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class HotelAirport(
    /**
     * 机场名
     */
    var name: String? = null,

    /**
     * 机场描述
     */
    var directions: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelAirport> {
            override fun createFromParcel(parcel: Parcel) =
                HotelAirport(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<HotelAirport?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Null fields are written as null strings, so readString returns null for them when the object
     * is rebuilt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(directions)
    }
}
