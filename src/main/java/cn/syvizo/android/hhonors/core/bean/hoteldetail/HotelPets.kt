/*
 * Holds whether pets are allowed and a free-text description, parcelled as a presence-flagged
 * Boolean followed by the string.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HotelPets(
    var petsAllowed: Boolean? = null,
    var description: String?=null ,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Copying the mutable property into a local val lets the compiler smart-cast it to
            // Boolean in the else branch.
            val petsAllowed = this@HotelPets.petsAllowed
            if (petsAllowed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (petsAllowed) 1 else 0)
            }
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelPets> {
        override fun createFromParcel(parcel: Parcel): HotelPets {
            return HotelPets(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<HotelPets?> {
            return arrayOfNulls(size)
        }
    }
}
