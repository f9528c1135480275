/*
 * Pairs an optional amenity id with an optional name and parcels them for AmenityCreator to read
 * back.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId

@Keep
@StabilityInferred(parameters = 0)
class Amenity(val id: HotelAmenityId? = null, val name: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amenity> = AmenityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag tells the reader whether an id name follows, so a null id writes just 0
        // before the name string.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(id.name)
        }
        dest.writeString(name)
    }
}
