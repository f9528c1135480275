/*
 * Reads an Amenity back in the layout that Amenity.writeToParcel uses.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId

class AmenityCreator : Parcelable.Creator<Amenity> {

    override fun createFromParcel(source: Parcel): Amenity {
        return Amenity(
            id = if (source.readInt() == 0) {
                null
            } else {
                HotelAmenityId.valueOf(source.readString()!!)
            },
            name = source.readString()
        )
    }

    override fun newArray(size: Int): Array<Amenity?> {
        return arrayOfNulls(size)
    }
}
