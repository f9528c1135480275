/*
 * Wraps an optional CreatePaymentReservation so the whole mutation result can be parceled as one
 * object. writeToParcel writes a presence int and delegates to the nested writeToParcel, and the
 * private constructor mirrors this by reading the flag and calling
 * CreatePaymentReservation.CREATOR only when it is nonzero.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CreatePaymentReservationMutationData(
    val createPaymentReservation: CreatePaymentReservation? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePaymentReservationMutationData>

        init {
            CREATOR = object : Parcelable.Creator<CreatePaymentReservationMutationData> {
                override fun createFromParcel(source: Parcel): CreatePaymentReservationMutationData = CreatePaymentReservationMutationData(
                    source
                )
                override fun newArray(size: Int): Array<CreatePaymentReservationMutationData?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else CreatePaymentReservation.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        if (createPaymentReservation == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    // The nested object writes its own data and error sections, so the parcel stream nests
    // presence flags two levels deep.
    createPaymentReservation.writeToParcel(dest,flags)
  }
    }
}
