/*
 * Parcels one room selection: adjoining flag, child ages, guest and room counts, rate plan and
 * room type codes, add-ons and an offer id. Each nullable value is written as a presence int (0
 * for null, 1 for present) followed by the value, while numAdults and the two strings are written
 * directly. createFromParcel must read in exactly this order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnInput

@Keep
class ShopRoomRateCodeInput(
    var adjoiningRoom: Boolean? = null,
    val childAges: List<Int>? = null,
    val numAdults: Int = 0,
    val numChildren: Int? = null,
    val numRooms: Int? = null,
    var pamIncrementIndex: Int? = null,
    val ratePlanCode: String? = null,
    val roomTypeCode: String? = null,
    val addOns: ShopAddOnInput? = null,
    val offerId: Long? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val adjoining = adjoiningRoom
        if (adjoining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean becomes an int, so a true value takes two ints: 1 for present, then 1.
            dest.writeInt(if (adjoining) 1 else 0)
        }
        val ages = childAges
        if (ages == null) {
            dest.writeInt(0)
        } else {
            val count = ages.size
            dest.writeInt(1)
            // Ages [4, 9] become 1, 2, 4, 9, and a null list is a single 0.
            dest.writeInt(count)
            for (age in ages) {
                dest.writeInt(age)
            }
        }
        // numAdults is non-null with a default of 0, so it is written without a flag.
        dest.writeInt(numAdults)
        val children = numChildren
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children)
        }
        val rooms = numRooms
        if (rooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rooms)
        }
        val incrementIndex = pamIncrementIndex
        if (incrementIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(incrementIndex)
        }
        // writeString accepts null, so these two codes need no separate flag.
        dest.writeString(ratePlanCode)
        dest.writeString(roomTypeCode)
        val addOnInput = addOns
        if (addOnInput == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addOnInput.writeToParcel(dest, flags)
        }
        val offer = offerId
        if (offer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // offerId is a Long, so after the flag it takes a long slot rather than an int.
            dest.writeLong(offer)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopRoomRateCodeInput> {
            override fun createFromParcel(parcel: Parcel): ShopRoomRateCodeInput {
                val source = parcel
                // Any nonzero stored int reads back as true.
                val adjoiningRoom = if (source.readInt() == 0) null else (source.readInt() != 0)
                // The count is read inside repeat's argument, after the flag, so a zero flag never
                // consumes a count.
                val childAges = if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } }
                val numAdults = source.readInt()
                val numChildren = if (source.readInt() == 0) null else source.readInt()
                val numRooms = if (source.readInt() == 0) null else source.readInt()
                val pamIncrementIndex = if (source.readInt() == 0) null else source.readInt()
                val ratePlanCode = source.readString()
                val roomTypeCode = source.readString()
                // ShopAddOnInput.CREATOR must consume exactly the data addOnInput.writeToParcel
                // wrote, or offerId is read from the wrong position.
                val addOns = if (source.readInt() == 0) null else ShopAddOnInput.CREATOR.createFromParcel(source)
                val offerId = if (source.readInt() == 0) null else source.readLong()
                return ShopRoomRateCodeInput(adjoiningRoom, childAges, numAdults, numChildren, numRooms, pamIncrementIndex, ratePlanCode, roomTypeCode, addOns, offerId)
            }

            override fun newArray(size: Int): Array<ShopRoomRateCodeInput?> = arrayOfNulls(size)
        }
    }
}
