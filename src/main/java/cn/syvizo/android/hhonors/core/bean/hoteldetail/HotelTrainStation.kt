/*
 * Holds two mutable nullable strings, name and desc, and copies them through a Parcel. It writes
 * name first and desc second. createFromParcel reads in that order and passes the values to the
 * constructor by position.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelTrainStation(
    var name: String? = null,
    var desc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<HotelTrainStation> {
        override fun createFromParcel(parcel: Parcel): HotelTrainStation {
            // Swapping these reads or the constructor parameters would silently exchange name and
            // desc.
            return HotelTrainStation(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelTrainStation?> {
            return arrayOfNulls(size)
        }
    }
}
