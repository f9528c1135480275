/*
 * Carries one date with its points rate and writes both fields to a Parcel in that order, which
 * the nested creator reads back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 酒店积分描述信息
 */
@Keep
data class HotelPointsDetail(
    var effectiveDate: String?= null,
    var pointsRate: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        dest.writeInt(pointsRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelPointsDetail> = HotelPointsDetailCreator()
    }

    class HotelPointsDetailCreator: Parcelable.Creator<HotelPointsDetail> {
        override fun createFromParcel(parcel: Parcel): HotelPointsDetail {
            return HotelPointsDetail(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<HotelPointsDetail?> {
            return arrayOfNulls(size)
        }

    }
}
