/*
 * Describes one room rate: type code, numeric amount, daily points rate, formatted amount,
 * currency and an optional RatePlan. These are parcelled in that order, with an int presence flag
 * before the RatePlan.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class RoomRate(
        val roomTypeCode: String? = null,
        val rateAmount: Double = 0.0,
        val dailyRmPointsRate: Long = 0,
        val rateAmountFmt: String = "",
        val currencyCode: String? = null,
        val ratePlan: RatePlan? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomTypeCode)
        dest.writeDouble(rateAmount)
        dest.writeLong(dailyRmPointsRate)
        dest.writeString(rateAmountFmt)
        dest.writeString(currencyCode)
        if (ratePlan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ratePlan.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<RoomRate> {
        override fun createFromParcel(parcel: Parcel): RoomRate {
            return RoomRate(parcel.readString(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RatePlan.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RoomRate?> {
            return arrayOfNulls(size)
        }
    }
}
