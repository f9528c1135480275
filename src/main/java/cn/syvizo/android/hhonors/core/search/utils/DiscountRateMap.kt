/*
 * A parcelable pair of nullable rate plan codes, a plan code and its discount plan code, so the
 * pair can travel in an Intent or Bundle. writeToParcel and CREATOR must handle the two strings in
 * the same order, or the fields come back swapped.
 */
package cn.syvizo.android.hhonors.core.search.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
class DiscountRateMap(
    val ratePlanCode: String?,
    val hhonorsDiscountRatePlanCode: String?
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratePlanCode)
        parcel.writeString(hhonorsDiscountRatePlanCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountRateMap> {
            override fun createFromParcel(parcel: Parcel): DiscountRateMap {
                // The first string read becomes ratePlanCode, matching the write order above.
                return DiscountRateMap(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DiscountRateMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
