/*
 * Holds a rate plan's code, name and special rate type, all optional, and parcels them as three
 * strings.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class RatePlan(
        val ratePlanCode: String? = null,
        val ratePlanName: String? = null,
        val specialRateType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written by position, and createFromParcel reads them in this same order.
        // Reordering either side would swap values without raising any error.
        dest.writeString(ratePlanCode)
        dest.writeString(ratePlanName)
        dest.writeString(specialRateType)
    }

    companion object CREATOR : Parcelable.Creator<RatePlan> {
        override fun createFromParcel(parcel: Parcel): RatePlan {
            return RatePlan(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RatePlan?> {
            return arrayOfNulls(size)
        }
    }
}
