/*
 * Wraps an optional CreateReservation so it can travel in a Parcel. writeToParcel writes a
 * presence int and then the nested object, and CreateReservationMutationDataCreator reads that int
 * before deciding whether to rebuild it.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CreateReservationMutationData(
    val createReservation: CreateReservation? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        createReservation?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<CreateReservationMutationData> = CreateReservationMutationDataCreator()
    }
}
