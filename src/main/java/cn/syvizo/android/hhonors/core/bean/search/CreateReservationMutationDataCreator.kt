/*
 * Rebuilds CreateReservationMutationData from a Parcel. A zero int means no reservation was
 * written and gives null; any other value means a CreateReservation body follows, read with its
 * CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel

class CreateReservationMutationDataCreator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData> {
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData(
            if (parcel.readInt() != 0) cn.syvizo.android.hhonors.core.bean.search.CreateReservation.CREATOR.createFromParcel(parcel) else null
    )

    override fun newArray(size: Int) = arrayOfNulls<CreateReservationMutationData>(size)
}
