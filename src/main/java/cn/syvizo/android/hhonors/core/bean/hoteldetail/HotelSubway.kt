/*
 * Holds two mutable nullable strings, name and desc, and copies them through a Parcel. It writes
 * name before desc. createFromParcel reads them back in that order and passes them by position to
 * the constructor.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelSubway(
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

    companion object CREATOR : Parcelable.Creator<HotelSubway> {
        override fun createFromParcel(parcel: Parcel): HotelSubway {
            // The first readString goes to name and the second to desc, matching the write order.
            return HotelSubway(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelSubway?> {
            return arrayOfNulls(size)
        }
    }
}
