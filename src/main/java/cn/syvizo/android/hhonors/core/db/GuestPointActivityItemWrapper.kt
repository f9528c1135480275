/*
 * Groups several room records under one stay header and moves them across a Parcel. The header
 * fields come first, then the room count, then each GuestPointActivityItem in its own parcel form,
 * transactions included. The read order in CREATOR must match the write order exactly.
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
data class GuestPointActivityItemWrapper(
    val type: String,
    val confNumber: String?,
    val hotelName: String,
    val ctyhocn: String,
    val totalPoints: Long = 0L,
    val arrivalDateStr: String,
    val departureDateStr: String,
    val rooms: List<GuestPointActivityItem>,
) : Parcelable {

    /**
     * Parsed anew on each access from the stored ISO string, with the same failure on malformed
     * input.
     */
    val arrivalDate: LocalDate
        get() = LocalDate.parse(arrivalDateStr, DateTimeFormatter.ISO_LOCAL_DATE)

    val departureDate: LocalDate
        get() = LocalDate.parse(departureDateStr, DateTimeFormatter.ISO_LOCAL_DATE)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.confNumber)
        dest.writeString(this.hotelName)
        dest.writeString(this.ctyhocn)
        dest.writeLong(this.totalPoints)
        dest.writeString(this.arrivalDateStr)
        dest.writeString(this.departureDateStr)
        // Item count, then each room written in place
        dest.writeInt(this.rooms.size)
        // Each room writes its full layout here, so this wrapper's byte layout also changes
        // whenever GuestPointActivityItem's field order changes.
        for (room in this.rooms) {
            room.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GuestPointActivityItemWrapper> {
        override fun createFromParcel(parcel: Parcel): GuestPointActivityItemWrapper {
            // The type, hotel and date strings are asserted non-null, while confNumber may come
            // back null.
            return GuestPointActivityItemWrapper(
                type = parcel.readString()!!,
                confNumber = parcel.readString(),
                hotelName = parcel.readString()!!,
                ctyhocn = parcel.readString()!!,
                totalPoints = parcel.readLong(),
                arrivalDateStr = parcel.readString()!!,
                departureDateStr = parcel.readString()!!,
                rooms = List(parcel.readInt()) {
                    // Each room is read in place from the same parcel position. A count of 2 reads
                    // two complete items one after the other.
                    GuestPointActivityItem.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GuestPointActivityItemWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
