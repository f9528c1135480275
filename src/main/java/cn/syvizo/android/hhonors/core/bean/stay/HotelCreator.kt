/*
 * Rebuilds a Hotel from a Parcel by walking the layout that Hotel.writeToParcel produces. For each
 * nested field it reads a presence int, treating any nonzero value as present, then hands the
 * parcel to that type's CREATOR, which consumes that object's values. Reads are sequential, so
 * each step depends on the one before leaving the read position in the right place.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAddress
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelPets

class HotelCreator : Parcelable.Creator<Hotel> {

    override fun createFromParcel(source: Parcel): Hotel {
        val isAddressNotNull = source.readInt() != 0
        val address: HotelAddress? = if (isAddressNotNull) {
            HotelAddress.CREATOR.createFromParcel(source)
        } else {
            null
        }
        val isChinaCoordinateNotNull = source.readInt() != 0
        val chinaCoordinate: Coordinate? = if (isChinaCoordinateNotNull) {
            Coordinate.CREATOR.createFromParcel(source)
        } else {
            null
        }
        val isCoordinateNotNull = source.readInt() != 0
        val coordinate: Coordinate? = if (isCoordinateNotNull) {
            Coordinate.CREATOR.createFromParcel(source)
        } else {
            null
        }
        val isPetsNotNull = source.readInt() != 0
        val pets: HotelPets? = if (isPetsNotNull) {
            HotelPets.CREATOR.createFromParcel(source)
        } else {
            null
        }
        val isAmenitiesNotNull = source.readInt() != 0
        var amenities: MutableList<Amenity>? = null
        if (isAmenitiesNotNull) {
            // The count written by Hotel sizes the list up front, and a count of 0 yields an empty
            // list rather than null.
            val amenitiesSize = source.readInt()
            amenities = ArrayList<Amenity>(amenitiesSize)
            for (i in 0 until amenitiesSize) {
                amenities.add(Amenity.CREATOR.createFromParcel(source))
            }
        }
        // name and phoneNumber are read inside the argument list, so by position name is the first
        // string read and phoneNumber the second.
        return Hotel(
            address,
            chinaCoordinate,
            coordinate,
            pets,
            amenities,
            source.readString(),
            source.readString()
        )
    }

    override fun newArray(size: Int): Array<Hotel?> {
        return arrayOfNulls(size)
    }
}
