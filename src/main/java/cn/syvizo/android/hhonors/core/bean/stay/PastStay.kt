/*
 * Describes one past hotel stay with its hotel, room, cost, points and point transactions. It can
 * turn itself into a GuestPointActivityItem and decide whether an invoice may be requested. It is
 * parcelled by hand: each nullable field is preceded by an int flag, 1 for present and 0 for null,
 * and nested objects write themselves in place. createFromParcel must read in exactly the order
 * writeToParcel writes, because any mismatch shifts every later read.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRatePlan
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem

import unnamed.TypeMarker
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker
class PastStay(
    var stayId: Long? = null,
    var confNumber: String? = null,
    var gnrNumber: Long? = null,
    var arrivalDate: String? = null,
    var departureDate: String? = null,
    var noShowIndicator: Boolean = false,
    val checkin: CheckIn? = null,
    var cost: StayCost? = null,
    var hotel: HotelDetail? = null,
    var roomType: HotelRoomType? = null,
    var totalPoints: Long = 0L,
    var totalPointsFmt: String? = null,
    var earnedPointsFmt: String? = null,
    var usedPointsFmt: String? = null,
    var transactions: List<GuestPointActivityStayTransaction>? = null,
    var invoiceRequest: InvoiceRequest? = null,
    val ratePlan: HotelRatePlan? = null,
    val ota: Boolean? = null
) : Parcelable {
    /**
     * Missing room type, hotel name, ctyhocn and dates become empty strings. confNumber and the
     * formatted point strings pass through unchanged and may be null.
     */
    fun asPaItem(): GuestPointActivityItem {
        val roomTypeName = roomType?.roomTypeName.orEmpty()
        val hotelName = hotel?.name.orEmpty()
        val ctyhocn = hotel?.ctyhocn.orEmpty()
        val thumbNailUrl = ""
        val points = totalPoints
        val arrival = arrivalDate.orEmpty()
        val departure = departureDate.orEmpty()
        // A null transaction list becomes an empty list, and each transaction keeps only its
        // description, base points and bonus points.
        return GuestPointActivityItem(
            roomTypeName,
            confNumber,
            hotelName,
            ctyhocn,
            thumbNailUrl,
            points,
            arrival,
            departure,
            transactions.orEmpty().map { GuestPointActivityStayTransactionItem(it.description, it.basePoints, it.bonusPoints) },
            totalPointsFmt,
            usedPointsFmt,
            earnedPointsFmt
        )
    }

    /**
     * Only an explicit true from the hotel allows a request, so a null hotel or flag blocks it. A
     * null ratePlan or a null ota does not block it. For example, hotel support true, ratePlan
     * null and ota null give true, while ota true gives false.
     */
    fun canRequestInvoice(): Boolean {
        return hotel?.isSupportEFapiao == true && ratePlan?.confidentialRates != true && ota != true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stayId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(confNumber)
        gnrNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(arrivalDate)
        parcel.writeString(departureDate)
        parcel.writeInt(if (noShowIndicator) 1 else 0)
        // Nested parcelables are written inline, so their own readers must consume exactly what
        // they write here.
        checkin?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        cost?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        hotel?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        roomType?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeLong(totalPoints)
        parcel.writeString(totalPointsFmt)
        parcel.writeString(earnedPointsFmt)
        parcel.writeString(usedPointsFmt)
        // Copying the property to a local lets the compiler smart-cast it to non-null, since a var
        // property could change between the check and the use.
        val transactions = this.transactions
        if (transactions == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, size, then each item written in place
            parcel.writeInt(1)
            parcel.writeInt(transactions.size)
            for (transaction in transactions) {
                transaction.writeToParcel(parcel, flags)
            }
        }
        invoiceRequest?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        ratePlan?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // When ota is present it takes two ints, the flag and then 1 or 0, so null, false and true
        // stay distinct.
        ota?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PastStay> {
        override fun createFromParcel(parcel: Parcel): PastStay {
            // Each argument reads the next value in the order written. HotelDetail and
            // InvoiceRequest are rebuilt through parcelableCreator, and the other nested types
            // through their CREATOR objects.
            return PastStay(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CheckIn.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StayCost.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<HotelDetail>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotelRoomType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This size is the count written before the items, and each transaction is
                    // rebuilt in list order.
                    val size = parcel.readInt()
                    val list = ArrayList<GuestPointActivityStayTransaction>(size)
                    for (i in 0 until size) {
                        list.add(GuestPointActivityStayTransaction.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcelableCreator<InvoiceRequest>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotelRatePlan.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PastStay?> {
            return arrayOfNulls(size)
        }
    }
}
