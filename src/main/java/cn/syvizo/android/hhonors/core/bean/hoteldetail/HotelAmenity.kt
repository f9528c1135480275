/*
 * Pairs an optional amenity id with an optional display name and parcels them. writeToParcel
 * writes a presence int, then the enum constant's name if the id is present, then the name string,
 * and HotelAmenityCreator reads them back in exactly that order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
class HotelAmenity(var id: HotelAmenityId? = null, var name: String? = null) : Parcelable {
    companion object HotelAmenityFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelAmenity> = HotelAmenityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the constant name rather than value, because the reader restores the id with
            // valueOf, which matches constant names only.
            dest.writeString(id!!.name)
        }
        dest.writeString(name)
    }

    class HotelAmenityCreator : Parcelable.Creator<HotelAmenity> {
        override fun createFromParcel(parcel: Parcel): HotelAmenity =
            HotelAmenity(
                if (parcel.readInt() == 0) null else HotelAmenityId.valueOf(parcel.readString()!!),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<HotelAmenity>(size)
    }
}
