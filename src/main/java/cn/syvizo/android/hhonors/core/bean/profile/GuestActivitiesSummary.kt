/*
 * Holds one guest points-activity record and converts it into the database-side wrapper and item
 * types. It also moves the record across Android Parcels. asWrapper copies stay-level fields onto
 * a GuestPointActivityItemWrapper and builds its items either from roomDetails or from the stay
 * itself, turning null strings into empty ones. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order, because a Parcel is read back in sequence with no
 * field names. Nullable enums and lists carry an int presence flag first, and nested transactions
 * and room details use their own writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.GuestPointActivityStayTransaction
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem

import cn.syvizo.android.hhonors.core.graphql.type.GuestActivityType
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

/**
 * Every property is an immutable val with a default, so callers can build partial summaries with
 * named arguments; totalPoints defaults to 0 rather than null.
 */
@Keep
@TypeMarker3
class GuestActivitiesSummary(
    val hotelName: String? = null,
    val confNumber: String? = null,
    val arrivalDate: String? = null,
    val departureDate: String? = null,
    val ctyhocn: String? = null,
    val totalPoints: Long = 0L,
    val desc: String? = null,
    val guestActivityType: GuestActivityType? = null,
    val transactions: List<GuestPointActivityStayTransaction>? = null,
    val roomDetails: List<GuestPointActivityRoomDetail>? = null,
    val totalPointsFmt: String? = null,
    val usedPointsFmt: String? = null,
    val earnedPointsFmt: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestActivitiesSummary> = Creator()
    }

    // One item per room when room details exist, otherwise a single item for the whole stay
    fun asWrapper(): GuestPointActivityItemWrapper {
        // In the per-room branch each item takes its points, transactions and formatted strings
        // from its room, so the stay-level transactions and formatted strings go unused; for
        // example, two room details give two items while the wrapper still carries the stay's
        // totalPoints.
        val parsedRoomDetails = if (!roomDetails.isNullOrEmpty()) {
            roomDetails.map {
                GuestPointActivityItem(
                    it.roomTypeName,
                    confNumber,
                    hotelName.orEmpty(),
                    ctyhocn.orEmpty(),
                    desc.orEmpty(),
                    it.totalPoints,
                    arrivalDate.orEmpty(),
                    departureDate.orEmpty(),
                    it.transactions.orEmpty().map {
                        // Only description, basePoints and bonusPoints are copied into the stored
                        // transaction item.
                        GuestPointActivityStayTransactionItem(
                            it.description,
                            it.basePoints,
                            it.bonusPoints
                        )
                    },
                    it.totalPointsFmt.orEmpty(),
                    it.usedPointsFmt.orEmpty(),
                    it.earnedPointsFmt.orEmpty()
                )
            }
        } else {
            // The room type name is null here because the single item stands for the whole stay,
            // and the stay's own totalPoints, transactions and formatted strings fill it.
            listOf(
                GuestPointActivityItem(
                    null,
                    confNumber,
                    hotelName.orEmpty(),
                    ctyhocn.orEmpty(),
                    desc.orEmpty(),
                    totalPoints,
                    arrivalDate.orEmpty(),
                    departureDate.orEmpty(),
                    transactions.orEmpty().map {
                        GuestPointActivityStayTransactionItem(
                            it.description,
                            it.basePoints,
                            it.bonusPoints
                        )
                    },
                    totalPointsFmt.orEmpty(),
                    usedPointsFmt.orEmpty(),
                    earnedPointsFmt.orEmpty()
                )
            )
        }
        // The activity type is stored by its enum constant name, or as an empty string when it is
        // absent.
        return GuestPointActivityItemWrapper(
            guestActivityType?.name ?: "",
            confNumber,
            hotelName.orEmpty(),
            ctyhocn.orEmpty(),
            totalPoints,
            arrivalDate.orEmpty(),
            departureDate.orEmpty(),
            parsedRoomDetails
        )
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format and has to match createFromParcel step for step, so
     * a new field must go in at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hotelName)
        dest.writeString(confNumber)
        dest.writeString(arrivalDate)
        dest.writeString(departureDate)
        dest.writeString(ctyhocn)
        dest.writeLong(totalPoints)
        dest.writeString(desc)
        // The enum is written as a 0/1 flag followed by its name; the reader resolves the name
        // with valueOf, which throws if the name no longer matches a constant.
        if (guestActivityType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(guestActivityType.name)
        }
        // A null list writes only the 0 flag, which the reader tells apart from an empty list
        // written with flag 1 and size 0.
        if (transactions == null) {
            dest.writeInt(0)
        } else {
            // writes the presence flag and the list size, then yields the items
            val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, transactions)
            while (iterator.hasNext()) {
                (iterator.next() as GuestPointActivityStayTransaction).writeToParcel(dest, flags)
            }
        }
        if (roomDetails == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, roomDetails)
            while (iterator.hasNext()) {
                (iterator.next() as GuestPointActivityRoomDetail).writeToParcel(dest, flags)
            }
        }
        dest.writeString(totalPointsFmt)
        dest.writeString(usedPointsFmt)
        dest.writeString(earnedPointsFmt)
    }

    class Creator : Parcelable.Creator<GuestActivitiesSummary> {
        /**
         * Each value is read in the exact order writeToParcel wrote it, and the constructor is
         * called only after all reads, so a single mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): GuestActivitiesSummary {
            val hotelName = parcel.readString()
            val confNumber = parcel.readString()
            val arrivalDate = parcel.readString()
            val departureDate = parcel.readString()
            val ctyhocn = parcel.readString()
            val totalPoints = parcel.readLong()
            val desc = parcel.readString()
            val guestActivityType =
                if (parcel.readInt() == 0) null else GuestActivityType.valueOf(parcel.readString()!!)
            // The loop ends when the returned index equals size, so a size of 0 reads no items and
            // gives an empty, non-null list.
            val transactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GuestPointActivityStayTransaction>(size)
                var index = 0
                // reads one item into the list and returns the next index
                while (index != size) {
                    index = ParcelListReader.readItem(GuestPointActivityStayTransaction.CREATOR, parcel, list, index, 1)
                }
                list
            }
            val roomDetails = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GuestPointActivityRoomDetail>(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(GuestPointActivityRoomDetail.CREATOR, parcel, list, index, 1)
                }
                list
            }
            val totalPointsFmt = parcel.readString()
            val usedPointsFmt = parcel.readString()
            val earnedPointsFmt = parcel.readString()
            return GuestActivitiesSummary(
                hotelName, confNumber, arrivalDate, departureDate, ctyhocn, totalPoints, desc,
                guestActivityType, transactions, roomDetails, totalPointsFmt, usedPointsFmt, earnedPointsFmt
            )
        }

        /**
         * The framework uses this to create typed arrays; every entry stays null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<GuestActivitiesSummary?> {
            return arrayOfNulls(size)
        }
    }
}
