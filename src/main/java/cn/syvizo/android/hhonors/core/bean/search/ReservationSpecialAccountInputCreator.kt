/*
 * Rebuilds a ReservationSpecialAccountInput from a Parcel holding four strings, each possibly
 * null, read in the order aaaNumber, aarpNumber, travelAgentNumber, unlimitedRewardsNumber.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class ReservationSpecialAccountInputCreator : Parcelable.Creator<ReservationSpecialAccountInput> {
    override fun createFromParcel(parcel: Parcel): ReservationSpecialAccountInput {
        val aaaNumber = parcel.readString()
        val aarpNumber = parcel.readString()
        val travelAgentNumber = parcel.readString()
        val unlimitedRewardsNumber = parcel.readString()

        return ReservationSpecialAccountInput(
aaaNumber = aaaNumber,
aarpNumber = aarpNumber,
travelAgentNumber = travelAgentNumber,
unlimitedRewardsNumber = unlimitedRewardsNumber,
        )
    }

    /**
     * Returns an array of nulls of the requested length for the Parcelable array reader to fill.
     */
    override fun newArray(size: Int): Array<ReservationSpecialAccountInput?> {
        return arrayOfNulls(size)
    }
}
