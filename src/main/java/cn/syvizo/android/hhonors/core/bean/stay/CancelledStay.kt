/*
 * Moves a cancelled stay record through an Android Parcel by hand, field by field in constructor
 * order. Numbers and nested objects get a presence flag, while strings go straight through
 * writeString, which records null on its own. CancelledStayCreator reads the fields back in that
 * same sequence, and CancelledStaysData relies on it to rebuild each list element.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import unnamed.TypeMarker
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker
data class CancelledStay(
    var stayId: Long? = null,
    var confNumber: String? = null,
    var cxlNumber: String? = null,
    var gnrNumber: Long? = null,
    var arrivalDate: String? = null,
    var departureDate: String? = null,
    var cost: StayCost? = null,
    var hotel: HotelDetail? = null
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val stayId = stayId
        if (stayId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(stayId)
        }
        dest.writeString(confNumber)
        dest.writeString(cxlNumber)
        val gnrNumber = gnrNumber
        if (gnrNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(gnrNumber)
        }
        dest.writeString(arrivalDate)
        dest.writeString(departureDate)
        val cost = cost
        if (cost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cost.writeToParcel(dest, flags)
        }
        val hotel = hotel
        // Hotel is the last field, so the early return after its 0 flag skips nothing.
        if (hotel == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        hotel.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelledStay> = CancelledStayCreator()
    }

    class CancelledStayCreator : Parcelable.Creator<CancelledStay> {

        override fun createFromParcel(parcel: Parcel): CancelledStay {
            // Arguments are evaluated left to right, matching the write order, and each readInt
            // consumes a flag before deciding whether a value follows. For example, a stayId
            // written as 1 then 42L yields 42 here. HotelDetail's creator is obtained through
            // parcelableCreator rather than referenced directly.
            return CancelledStay(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StayCost.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<HotelDetail>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CancelledStay?> {
            return arrayOfNulls(size)
        }
    }
}
