/*
 * Rebuilds CreateReservationMutationData1 from a Parcel in the order its writeToParcel wrote it.
 * Kotlin evaluates constructor arguments left to right, so each read takes the next value.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator

class CreateReservationMutationData1Creator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData1> {
    /**
     * A zero flag skips the body and gives null. HotelDetail is read through parcelize's
     * parcelableCreator, while the MFA is read through its own CREATOR field.
     */
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData1(
            parcel.readString(),
            if (parcel.readInt() != 0) parcelableCreator<cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfa.CREATOR.createFromParcel(parcel) else null
    )

    override fun newArray(size: Int) = arrayOfNulls<CreateReservationMutationData1>(size)
}
