/*
 * Holds a single nullable fulfillment date string and copies it into and out of an Android Parcel.
 * Because this is a data class, two instances with the same date compare equal.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class ReservationAddOnRetrievalCounts(
    val fulfillmentDate: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationAddOnRetrievalCounts> =
            object : Parcelable.Creator<ReservationAddOnRetrievalCounts> {
                override fun createFromParcel(parcel: Parcel): ReservationAddOnRetrievalCounts {
                    return ReservationAddOnRetrievalCounts(
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<ReservationAddOnRetrievalCounts?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it again, so no presence flag is needed
        // here, unlike the numeric and list fields elsewhere.
        parcel.writeString(fulfillmentDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
