/*
 * Holds hotel data with optional address, chinaCoordinate, coordinate, pets, amenities, name and
 * phone, and parcels it as one nested record. Each nested object is preceded by a 0 or 1 presence
 * flag and, when present, writes itself with its own writeToParcel. HotelCreator reads the same
 * flags and delegates to each type's CREATOR in the same order, so the two methods share one fixed
 * layout.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAddress
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelPets

@Keep
@StabilityInferred(parameters = 0)
class Hotel(
    val address: HotelAddress? = null,
    val chinaCoordinate: Coordinate? = null,
    val coordinate: Coordinate? = null,
    val pets: HotelPets? = null,
    val amenities: List<Amenity>? = null,
    val name: String? = null,
    val phoneNumber: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hotel> = HotelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        if (chinaCoordinate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chinaCoordinate.writeToParcel(dest, flags)
        }
        if (coordinate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinate.writeToParcel(dest, flags)
        }
        if (pets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pets.writeToParcel(dest, flags)
        }
        // Amenities use a flag, then a count, then each element. Two amenities write 1, 2 and then
        // both amenity bodies, while an empty list writes 1, 0 and so stays distinct from null.
        if (amenities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val amenitiesSize = amenities.size
            dest.writeInt(amenitiesSize)
            for (i in 0 until amenitiesSize) {
                amenities[i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)
        dest.writeString(phoneNumber)
    }
}
