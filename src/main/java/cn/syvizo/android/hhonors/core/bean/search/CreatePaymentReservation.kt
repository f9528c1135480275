/*
 * Pairs an optional payment reservation result with an optional ErrorFragment and parcels both.
 * Each nested object is preceded by an int flag, 0 for null and 1 for present, and the private
 * constructor checks the flags in the same data-then-error order that writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

@Keep
@StabilityInferred(parameters = 0)
class CreatePaymentReservation(
    val `data`: CreatePaymentReservationMutationData1? = null,
    val error: ErrorFragment? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePaymentReservation>

        init {
            CREATOR = object : Parcelable.Creator<CreatePaymentReservation> {
                override fun createFromParcel(source: Parcel): CreatePaymentReservation = CreatePaymentReservation(
                    source
                )
                override fun newArray(size: Int): Array<CreatePaymentReservation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so the data flag and body are consumed
     * before the error flag; swapping them would misread the parcel.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else CreatePaymentReservationMutationData1.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        if (`data` == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    `data`.writeToParcel(dest,flags)
  }
        if (error == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    error.writeToParcel(dest,flags)
  }
    }
}
