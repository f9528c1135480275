/*
 * Carries one date's rate, as a nullable number and a formatted string, and writes it to and reads
 * it from a Parcel in field order.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelDoubleWriter

/**
 * 所有价格描述信息
 */
@Keep
data class HotelRateDetail(
    var effectiveDate: String?= null,
    var numAdultsRate: Double?= null,
    var numAdultsRateFmt: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        // The nullable rate is written as a 0 flag for null, or as a flag followed by the double,
        // so the reader knows whether a double follows.
        if (numAdultsRate == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, numAdultsRate!!)
        }
        dest.writeString(numAdultsRateFmt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRateDetail> = HotelRateDetailCreator()
    }

    class HotelRateDetailCreator: Parcelable.Creator<HotelRateDetail> {
        override fun createFromParcel(parcel: Parcel): HotelRateDetail {
            // Kotlin evaluates arguments left to right, so the reads run in the same order as
            // writeToParcel.
            return HotelRateDetail(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelRateDetail?> {
            return arrayOfNulls(size)
        }

    }
}
