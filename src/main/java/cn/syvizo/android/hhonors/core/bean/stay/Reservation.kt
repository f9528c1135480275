/*
 * Holds a stay reservation's fields, all nullable, and converts them to and from an Android Parcel
 * by hand. writeToParcel writes every field in constructor order, and CREATOR reads them back in
 * that same order, passing the values to the constructor by position. Nested objects, nullable
 * Booleans, the Long and the room list are each preceded by an int presence flag of 0 or 1. Any
 * change to a field, its position or its encoding must be made the same way in both methods, or
 * every later field is read from the wrong bytes.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelGuarantee
import kotlinx.parcelize.parcelableCreator

@Keep
@StabilityInferred(parameters = 0)
data class Reservation(
    var arrivalDate: String? = null,
    var adjoiningRoomStay: Boolean? = null,
    var autoUpgradedStay: Boolean? = null,
    var brandCode: String? = null,
    var cancelEligible: Boolean? = null,
    var certificates: Certificates? = null,
    var cxlNumber: String? = null,
    var confNumber: String? = null,
    var cost: Cost? = null,
    var departureDate: String? = null,
    var gnrNumber: Long? = null,
    var guarantee: HotelGuarantee? = null,
    var guest: Guest? = null,
    var hotel: HotelDetail? = null,
    var modifyEligible: Boolean? = null,
    var rooms: List<Room>? = null,
    var requests: Requests? = null,
    var addOnsResModifyEligible: Boolean? = null,
) : Parcelable {

    /**
     * Strings need no presence flag because Parcel.writeString already encodes null itself.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(arrivalDate)
        writeNullableBoolean(parcel, adjoiningRoomStay)
        writeNullableBoolean(parcel, autoUpgradedStay)
        parcel.writeString(brandCode)
        writeNullableBoolean(parcel, cancelEligible)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val certificates = certificates
        if (certificates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            certificates.writeToParcel(parcel, flag)
        }
        parcel.writeString(cxlNumber)
        parcel.writeString(confNumber)
        val cost = cost
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cost.writeToParcel(parcel, flag)
        }
        parcel.writeString(departureDate)
        val gnrNumber = gnrNumber
        if (gnrNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gnrNumber)
        }
        val guarantee = guarantee
        if (guarantee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guarantee.writeToParcel(parcel, flag)
        }
        val guest = guest
        if (guest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guest.writeToParcel(parcel, flag)
        }
        val hotel = hotel
        if (hotel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotel.writeToParcel(parcel, flag)
        }
        writeNullableBoolean(parcel, modifyEligible)
        val rooms = rooms
        if (rooms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The layout is flag, size, then each room. Two rooms give 1, 2, room, room. An empty
            // list gives 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(rooms.size)
            for (room in rooms) {
                room.writeToParcel(parcel, flag)
            }
        }
        val requests = requests
        if (requests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requests.writeToParcel(parcel, flag)
        }
        writeNullableBoolean(parcel, addOnsResModifyEligible)
    }

    // A presence flag followed by the value as 0 or 1.
    private fun writeNullableBoolean(parcel: Parcel, value: Boolean?) {
        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0, so a present
        // value always takes two ints.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    /**
     * Returns 0 because none of the written content is reported as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the Parcelable creator for
     * Reservation.
     */
    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            // Each takeIf turns a 0 flag into null, so run is skipped and nothing more is read for
            // that field. Any nonzero Boolean int reads as true.
            return Reservation(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.run {
                    Certificates.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run {
                    Cost.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.run {
                    HotelGuarantee.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    Guest.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    // HotelDetail is rebuilt through kotlinx.parcelize's parcelableCreator lookup
                    // rather than a named CREATOR. It must consume exactly the bytes its
                    // writeToParcel produced above.
                    parcelableCreator<HotelDetail>().createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.run {
                    // The size is read only after a nonzero flag. A negative size would make the
                    // ArrayList constructor throw.
                    val size = parcel.readInt()
                    val list = ArrayList<Room>(size)
                    repeat(size) { list.add(Room.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    Requests.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }
}
