/*
 * Parcels an optional StayPaymentCard by writing a presence flag of 0 or 1 and, when the card is
 * present, its own fields inline in the same Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayGuarantee(
    var paymentCard: StayPaymentCard? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayGuarantee> {
        override fun createFromParcel(parcel: Parcel) = StayGuarantee(parcel)
        override fun newArray(size: Int): Array<StayGuarantee?> = arrayOfNulls(size)
    }

    /**
     * On a nonzero flag the card is read in place through StayPaymentCard.CREATOR, so those reads
     * must consume exactly what the card's writeToParcel produced.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StayPaymentCard.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentCard.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
}
