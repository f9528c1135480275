/*
 * Holds a date string and an optional total rate. Both go to a Parcel as the string, then a
 * presence int, then the double only when the amount is non-null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelDoubleWriter

@Keep
data class DailyTotal(
    val effectiveDate: String? = null,
    val totalRateAmount: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        if (totalRateAmount == null) {
            dest.writeInt(0)
        } else {
            // DailyTotalCreator reads a nonzero int and then a double, so this call must leave the
            // flag 1 followed by the amount.
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, totalRateAmount)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<DailyTotal> = DailyTotalCreator()
    }
}
