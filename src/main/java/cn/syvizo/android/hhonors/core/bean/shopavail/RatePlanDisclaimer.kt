/*
 * Holds three optional disclaimer texts for a rate plan and moves them through a Parcel as
 * strings. The write order in writeToParcel is the read order in the creator, so the two must be
 * edited together.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RatePlanDisclaimer(
    val lengthOfStay: String? = null,
    val rightToCancel: String? = null,
    val totalRate: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lengthOfStay)
        parcel.writeString(rightToCancel)
        parcel.writeString(totalRate)
    }

    class RatePlanDisclaimerCreator : Parcelable.Creator<RatePlanDisclaimer> {
        override fun createFromParcel(parcel: Parcel): RatePlanDisclaimer {
            // Reads lengthOfStay, rightToCancel and totalRate in that order; swapping two writes
            // would silently swap the texts, because all three share the same type.
            return RatePlanDisclaimer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RatePlanDisclaimer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatePlanDisclaimer> = RatePlanDisclaimerCreator()
    }
}
