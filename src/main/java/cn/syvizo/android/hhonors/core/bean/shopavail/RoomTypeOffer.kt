/*
 * Pairs an optional offer type with an optional list of room type codes, written to a Parcel as a
 * string followed by a string list.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RoomTypeOffer(
    val offerType: String? = null,
    val roomTypeCodes: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerType)
        // writeStringList also accepts a null list, and createStringArrayList on the reading side
        // gives null back for it, so a null roomTypeCodes stays null after a round trip.
        parcel.writeStringList(roomTypeCodes)
    }

    class RoomTypeOfferCreator : Parcelable.Creator<RoomTypeOffer> {
        override fun createFromParcel(parcel: Parcel): RoomTypeOffer {
            return RoomTypeOffer(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomTypeOffer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomTypeOffer> = RoomTypeOfferCreator()
    }
}
