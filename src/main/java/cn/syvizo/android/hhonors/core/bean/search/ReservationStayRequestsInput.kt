/*
 * Groups a guest's request codes, free text and a nested special-requests object, all optional,
 * and parcels them in that order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableModel

@ParcelableModel
@StabilityInferred(parameters = 0)
@Keep
class ReservationStayRequestsInput(
    val requestCodes: List<String>? = null,
    val requestText: String? = null,
    val specialRequests: ReservationSpecialRequestsInput? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList writes a count, -1 for null, before the strings, and
        // createStringArrayList reads that back as an ArrayList or null, so this field needs no
        // extra presence flag.
        parcel.writeStringList(requestCodes)
        parcel.writeString(this.requestText)
        // Only the nested object needs a 0/1 flag, because it has no null form of its own on the
        // wire.
        if (specialRequests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialRequests.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayRequestsInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayRequestsInput {
            return ReservationStayRequestsInput(
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReservationSpecialRequestsInput.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ReservationStayRequestsInput?> {
            return arrayOfNulls(size)
        }
    }
}
