/*
 * Holds one booked room of a stay, with its certificates, cost, guarantee, guest counts, rate
 * plan, room types, add-ons and offers, and moves it between Android components as a Parcelable.
 * writeToParcel flattens all eleven properties in constructor order, each behind an int presence
 * flag. RoomCreator reads them back in that same order and passes them to the constructor by
 * position. The two sides share nothing but that order, so adding, removing or reordering a
 * property means changing both, or every later field is read from the wrong bytes.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelGuarantee
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRatePlan
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import unnamed.TypeMarker3

/**
 * Every property defaults to null, so Room() builds an empty room; the vars can change after
 * creation, and the data-class equals and hashCode follow those changes.
 */
@Keep
@TypeMarker3
data class Room(
    var certificates: List<Certificate>? = null,

    var cost: ReservationRoomCost? = null,

    val gnrNumber: Long? = null,

    var guarantee: HotelGuarantee? = null,

    var numAdults: Int? = null,

    val numChildren: Int? = null,

    val ratePlan: HotelRatePlan? = null,

    val roomType: HotelRoomType? = null,

    var addOns: StayAddOnRetrieval? = null,

    val offers: List<Offer>? = null,

    val priorRoomType: HotelRoomType? = null

) : Parcelable {
    /**
     * Returns 0 because no written field is flagged as carrying a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as a presence flag, their size, then each item.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only flag 0, while an empty list writes flag 1 and size 0, so the
        // reader gives back an empty list rather than null.
        if (certificates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(certificates!!.size)
            for (it in certificates!!) {
                it.writeToParcel(dest, flags)
            }
        }
        if (cost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cost!!.writeToParcel(dest, flags)
        }
        // Number fields follow their flag with writeLong or writeInt; a gnrNumber of 42 becomes
        // the int 1 followed by the long 42.
        if (gnrNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(gnrNumber)
        }
        if (guarantee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            guarantee!!.writeToParcel(dest, flags)
        }
        if (numAdults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numAdults!!)
        }
        if (numChildren == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numChildren)
        }
        if (ratePlan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ratePlan.writeToParcel(dest, flags)
        }
        if (roomType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomType.writeToParcel(dest, flags)
        }
        if (addOns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addOns!!.writeToParcel(dest, flags)
        }
        if (offers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offers.size)
            for (it in offers) {
                it.writeToParcel(dest, flags)
            }
        }
        if (priorRoomType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priorRoomType.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = RoomCreator()
    }

    class RoomCreator : Parcelable.Creator<Room> {
        /**
         * Each argument reads a flag and, when it is not 0, the value, in the constructor's
         * parameter order from certificates to priorRoomType, matching writeToParcel step for
         * step.
         */
        override fun createFromParcel(parcel: Parcel) = Room(
            if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here presizes the list and sets how many Certificate records are
                // pulled from the parcel; a size of 3 reads three records in a row.
                val size = parcel.readInt()
                ArrayList<Certificate>(size).apply {
                    repeat(size) { add(Certificate.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ReservationRoomCost.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                HotelGuarantee.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                HotelRatePlan.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                HotelRoomType.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                StayAddOnRetrieval.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Offer>(size).apply {
                    repeat(size) { add(Offer.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                HotelRoomType.CREATOR.createFromParcel(parcel)
            },
        )

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires for typed array reads.
         */
        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }

    }
}
