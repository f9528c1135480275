/*
 * GuestRoomInfo holds one booked room's state: guest counts, the chosen room type and rate, guest
 * names, and the price and points shown for it. It travels between Android components as a
 * Parcelable, so writeToParcel and the CREATOR must read and write the same fields in the same
 * order. Each nullable field is preceded by an int flag, where 0 means null. The companion's
 * helpers work across a list of rooms: they sum points, join guest names, and overlay PAM results
 * onto each room by index. setRoomRateAndPam keeps the price fields in step with the chosen rate.
 */
package cn.syvizo.android.hhonors.core.common

import android.os.Parcel
import android.os.Parcelable

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.reservation.PamRate
import cn.syvizo.android.hhonors.core.reservation.PamRoom

import unnamed.ParcelDoubleWriter
import unnamed.ParcelIntegerWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker
import unnamed.orZeroDouble
import unnamed.orZeroInt
import unnamed.orZeroLong

/**
 * By default a room has one adult, no children and no selection; the price fields stay null until
 * a rate or PAM update fills them.
 */
@TypeMarker
class GuestRoomInfo(var adultNum: Int = 1,
                    var childNum: Int = 0,
                    var roomType: HotelRoomType? = null,
                    var roomRate: HotelRoomRate? = null,
                    var names: MutableList<Name>? = null,
                    var itemSelected: Boolean = false,
                    var amountBeforeTax: Double? = null,
                    var totalTaxes: Double? = null,
                    var totalCostPoints: Int? = null,
                    var pamEnabled: Boolean = false) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestRoomInfo> = object : Parcelable.Creator<GuestRoomInfo> {
            // Reads fields positionally in the exact order writeToParcel writes them, so adding or
            // reordering a field means changing both sides. A nullable field is present when its
            // leading int is non-zero.
            override fun createFromParcel(parcel: Parcel) = GuestRoomInfo(
                    adultNum = parcel.readInt(),
                    childNum = parcel.readInt(),
                    roomType = if (parcel.readInt() == 0) null else HotelRoomType.CREATOR.createFromParcel(parcel),
                    roomRate = if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel),
                    names = if (parcel.readInt() == 0) null else {
                        // After a non-zero flag the size follows; a size of 0 gives an empty list,
                        // not null. A negative size makes the ArrayList constructor throw.
                        val size = parcel.readInt()
                        val list = ArrayList<Name>(size)
                        var i = 0
                        // Each call reads one name into the list and returns the next index
                        while (i != size) {
                            i = ParcelListReader.readIntoList(Name.CREATOR, parcel, list, i, 1)
                        }
                        list
                    },
                    itemSelected = parcel.readInt() != 0,
                    amountBeforeTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalTaxes = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalCostPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pamEnabled = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<GuestRoomInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Formats a name as last pinyin, a space, first pinyin and a trailing space, e.g. "Li" and
         * "Wei" give "Li Wei ". A null part prints as "null" through the string template.
         */
        fun toPinYinString(name: Name): CharSequence = "${name.lastPinYinName} ${name.firstPinYinName} "

        /**
         * Sums the points of the rooms that are paid with points only.
         */
        fun sumOnlyPointsCost(list: List<GuestRoomInfo>): Long {
            // Uses a Long accumulator. Rooms with no rate or a rate that is not points-only add
            // nothing, so an empty list gives 0.
            var totalCostPoints = 0L
            for (item in list) {
                if (item.roomRate?.isOnlyPoints() == true) {
                    totalCostPoints += orZeroInt(item.roomRate?.totalCostPoints)
                }
            }
            return totalCostPoints
        }

        /**
         * Sums the points of all rooms, taking the rate's points for points-only rooms.
         */
        fun sumPointsCost(list: List<GuestRoomInfo>): Long {
            var totalCostPoints = 0L
            for (item in list) {
                // For points-only rooms the rate's points count; other rooms use their own
                // totalCostPoints. Example: a points-only rate of 5000 plus a room with
                // totalCostPoints 3000 gives 8000.
                totalCostPoints += if (item.roomRate?.isOnlyPoints() == true) {
                    orZeroInt(item.roomRate?.totalCostPoints)
                } else {
                    orZeroInt(item.totalCostPoints)
                }
            }
            return totalCostPoints
        }

        /**
         * Flattens the names of all rooms in order and skips rooms whose names are null. With the
         * trailing space from toPinYinString, two guests give "Li Wei , Zhang San ". An empty list
         * gives "".
         */
        fun joinGuestNames(roomInfoList: List<GuestRoomInfo>): String =
                roomInfoList.flatMap { roomInfo -> roomInfo.names ?: emptyList() }
                        .joinToString(", ", transform = { toPinYinString(it) })

        fun applyPamUpdates(guestRoomInfo: List<GuestRoomInfo>?, pamRooms: List<PamRoom>?) {
            // Rooms and PAM entries are paired by position, and rooms past the end of pamRooms
            // stay unchanged. Each safe-call assignment is skipped when the target rate, guarantee
            // or ratePlan is null. It writes null when the updated rate lacks the value.
            guestRoomInfo?.forEachIndexed { index, guestRoom ->
                pamRooms?.getOrNull(index)?.also { roomRate ->
                    // Take over the guarantee and rate plan texts of the updated rate
                    guestRoom.roomRate?.guarantee?.guarPolicyDesc = roomRate.updatedRoomRate?.guarantee?.guarPolicyDesc
                    guestRoom.roomRate?.guarantee?.disclaimer = roomRate.updatedRoomRate?.guarantee?.disclaimer
                    guestRoom.roomRate?.guarantee?.cxlPolicyDesc = roomRate.updatedRoomRate?.guarantee?.cxlPolicyDesc
                    guestRoom.roomRate?.ratePlan?.disclaimer = roomRate.updatedRoomRate?.ratePlan?.disclaimer
                    guestRoom.roomRate?.ratePlan?.ratePlanName = roomRate.updatedRoomRate?.ratePlan?.ratePlanName

                    // The temporary price and tax may be null. Null points become 0, and toInt
                    // keeps only the low 32 bits of a Long outside the Int range.
                    guestRoom.amountBeforeTax = roomRate.tempPrice
                    guestRoom.totalTaxes = roomRate.tempTax
                    guestRoom.totalCostPoints = orZeroLong(roomRate.tempPoints).toInt()
                }
            }
        }
    }

    /** The PAM price of this room, set by PamRate.applyPamRates; not parcelled. */
    var pamRate: PamRate? = null

    /**
     * Empty string when there is no rate or guarantee; guarPolicyCode below behaves the same way.
     */
    val guarMethodCode: String
        get() = roomRate?.guarantee?.guarMethodCode ?: ""

    val guarPolicyCode: String
        get() = roomRate?.guarantee?.guarPolicyCode ?: ""

    /**
     * Each of these checks is false when the rate, guarantee or code is null, because null equals
     * neither "4P" nor "6P".
     */
    fun is4Pm(): Boolean = roomRate?.guarantee?.guarMethodCode == "4P"

    fun is6Pm(): Boolean = roomRate?.guarantee?.guarMethodCode == "6P"

    fun is4PmOr6Pm(): Boolean = roomRate?.guarantee?.guarMethodCode in listOf("4P", "6P")

    /**
     * The field order must match createFromParcel. pamRate is not written, so it is null after a
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adultNum)
        parcel.writeInt(childNum)
        if (roomType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomType?.writeToParcel(parcel, flags)
        }
        if (roomRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomRate?.writeToParcel(parcel, flags)
        }
        if (names == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects the flag 1, then the size, then each Name in turn; the helper
            // receives the flag and the list, and the returned items are written one by one.
            val list = ParcelListWriter.writeIntAndList(parcel, 1, names!!)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (itemSelected) 1 else 0)
        if (amountBeforeTax == null) {
            parcel.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(parcel, 1, amountBeforeTax!!)
        }
        if (totalTaxes == null) {
            parcel.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(parcel, 1, totalTaxes!!)
        }
        if (totalCostPoints == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.writeIntAndInteger(parcel, 1, totalCostPoints!!)
        }
        parcel.writeInt(if (pamEnabled) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stores roomRate?.copy() instead of the passed object and then resets the price fields from
     * it. A null rate still goes through the reset.
     */
    fun setRoomRateAndPam(roomRate: HotelRoomRate?) {
        this.roomRate = roomRate?.copy()
        setRoomRatePam()
    }

    private fun setRoomRatePam() {
        // Overwrites any values applyPamUpdates set earlier, so calling this after a PAM update
        // discards the PAM prices.
        this.amountBeforeTax = orZeroDouble(roomRate?.amountBeforeTax)
        this.totalTaxes = orZeroDouble(roomRate?.totalTaxes)
        this.totalCostPoints = orZeroInt(roomRate?.totalCostPoints)
    }

    /**
     * A room counts as selected only when it has both a type and a rate.
     */
    fun isHotelSelected(): Boolean {
        return roomType != null && roomRate != null
    }

    /**
     * Clears only the selection; adult and child counts, price fields, pamEnabled and pamRate are
     * kept.
     */
    fun clearMultiRoomSelection() {
        roomType = null
        roomRate = null
        names = null
        itemSelected = false
    }

    /**
     * Four nullable strings are parcelled in the order last, last pinyin, first, first pinyin, and
     * createFromParcel reads them back positionally in that same order.
     */
    @TypeMarker
    data class Name(var lastName: String? = null,
                    var lastPinYinName: String? = null,
                    var firstName: String? = null,
                    var firstPinYinName: String? = null) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Name> {
                override fun createFromParcel(parcel: Parcel) = Name(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lastName)
            parcel.writeString(lastPinYinName)
            parcel.writeString(firstName)
            parcel.writeString(firstPinYinName)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
