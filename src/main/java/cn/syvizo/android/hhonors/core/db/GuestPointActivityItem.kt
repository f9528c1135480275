/*
 * Carries one point-activity record, with its stay transactions nested inside, and moves it across
 * an Android Parcel. writeToParcel writes the fields in a fixed order. The transaction list goes
 * in as a count followed by each transaction's own parcel form. CREATOR.createFromParcel reads the
 * fields back in that same order, so adding, removing or reordering a field means changing both
 * methods together.
 */
package cn.syvizo.android.hhonors.core.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.ParcelableModel

@Keep
@ParcelableModel
data class GuestPointActivityItem(
    val roomTypeName: String?,
    val confNumber: String?,
    val hotelName: String,
    val ctyhocn: String,
    val desc: String,
    val totalPoints: Long = 0L,
    val arrivalDateStr: String,
    val departureDateStr: String,
    val transactions: List<GuestPointActivityStayTransactionItem>,
    val totalPointsFmt: String? = null,
    val usedPointsFmt: String? = null,
    val earnedPointsFmt: String? = null,
) : Parcelable {

    /**
     * The date strings are parsed again on every access, so a string not in yyyy-MM-dd form throws
     * DateTimeParseException here and not when the object is built.
     */
    val arrivalDate: LocalDate
        get() = LocalDate.parse(arrivalDateStr, DateTimeFormatter.ISO_LOCAL_DATE)

    val departureDate: LocalDate
        get() = LocalDate.parse(departureDateStr, DateTimeFormatter.ISO_LOCAL_DATE)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.roomTypeName)
        dest.writeString(this.confNumber)
        dest.writeString(this.hotelName)
        dest.writeString(this.ctyhocn)
        dest.writeString(this.desc)
        dest.writeLong(this.totalPoints)
        dest.writeString(this.arrivalDateStr)
        dest.writeString(this.departureDateStr)
        // Item count, then each item written in place
        dest.writeInt(this.transactions.size)
        // Each transaction writes itself into the same parcel, so its bytes sit between the count
        // and the trailing format strings.
        for (item in this.transactions) {
            item.writeToParcel(dest, flags)
        }
        // The three optional formatted strings come last and may be written as null.
        dest.writeString(this.totalPointsFmt)
        dest.writeString(this.usedPointsFmt)
        dest.writeString(this.earnedPointsFmt)
    }

    companion object CREATOR : Parcelable.Creator<GuestPointActivityItem> {
        override fun createFromParcel(parcel: Parcel): GuestPointActivityItem {
            // Fields typed non-null are asserted with !!, so a null at one of those slots throws
            // NullPointerException. The nullable fields simply come back as null. The transactions
            // list reads the count first and builds exactly that many items. A count of 0 gives an
            // empty list.
            return GuestPointActivityItem(
                roomTypeName = parcel.readString(),
                confNumber = parcel.readString(),
                hotelName = parcel.readString()!!,
                ctyhocn = parcel.readString()!!,
                desc = parcel.readString()!!,
                totalPoints = parcel.readLong(),
                arrivalDateStr = parcel.readString()!!,
                departureDateStr = parcel.readString()!!,
                transactions = List(parcel.readInt()) {
                    GuestPointActivityStayTransactionItem.CREATOR.createFromParcel(parcel)
                },
                totalPointsFmt = parcel.readString(),
                usedPointsFmt = parcel.readString(),
                earnedPointsFmt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GuestPointActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}
