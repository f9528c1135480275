/*
 * Holds a description with base and bonus point counts, writes them to a Parcel as one string and
 * two longs, and CREATOR reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class GuestPointActivityStayTransaction(
    var description: String = "",
    var basePoints: Long = 0,
    var bonusPoints: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // The point counts are 64-bit and written without presence flags, since both fields are
        // non-null and default to 0.
        parcel.writeLong(basePoints)
        parcel.writeLong(bonusPoints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestPointActivityStayTransaction> =
            object : Parcelable.Creator<GuestPointActivityStayTransaction> {
                override fun createFromParcel(parcel: Parcel): GuestPointActivityStayTransaction =
                    GuestPointActivityStayTransaction(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readLong()
                    )

                override fun newArray(size: Int): Array<GuestPointActivityStayTransaction?> = arrayOfNulls(size)
            }
    }
}
