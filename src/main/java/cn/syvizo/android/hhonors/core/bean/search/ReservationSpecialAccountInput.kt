/*
 * Parcelable input holding four nullable account number strings. They are written and read back in
 * declaration order through the nested Creator.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ReservationSpecialAccountInput(
    val aaaNumber: String? = null,
    val aarpNumber: String? = null,
    val travelAgentNumber: String? = null,
    val unlimitedRewardsNumber: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is aaaNumber, aarpNumber, travelAgentNumber, unlimitedRewardsNumber, and it
     * must stay in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aaaNumber)
        dest.writeString(aarpNumber)
        dest.writeString(travelAgentNumber)
        dest.writeString(unlimitedRewardsNumber)
    }

    class Creator : Parcelable.Creator<ReservationSpecialAccountInput> {
        override fun createFromParcel(parcel: Parcel): ReservationSpecialAccountInput {
            // Reads follow the same four-string order as writeToParcel; null values round-trip
            // unchanged.
            val aaaNumber = parcel.readString()
            val aarpNumber = parcel.readString()
            val travelAgentNumber = parcel.readString()
            val unlimitedRewardsNumber = parcel.readString()

            return ReservationSpecialAccountInput(
                aaaNumber = aaaNumber,
                aarpNumber = aarpNumber,
                travelAgentNumber = travelAgentNumber,
                unlimitedRewardsNumber = unlimitedRewardsNumber
            )
        }

        override fun newArray(i: Int): Array<ReservationSpecialAccountInput?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        /**
         * Exposed as a static field so Android can find the Creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationSpecialAccountInput> = Creator()
    }
}
