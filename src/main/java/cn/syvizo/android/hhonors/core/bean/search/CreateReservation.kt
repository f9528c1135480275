/*
 * Pairs an optional CreateReservationMutationData1 result with an optional ErrorFragment and
 * carries both through a Parcel. writeToParcel writes a 0 for a missing member or a 1 followed by
 * the member's own contents, data first and error second, and the private constructor reads the
 * flags in that same order to decide which CREATOR to call.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

@Keep
@StabilityInferred(parameters = 0)
class CreateReservation(
    val `data`: CreateReservationMutationData1? = null,
    val error: ErrorFragment? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateReservation>

        init {
            CREATOR = object : Parcelable.Creator<CreateReservation> {
                override fun createFromParcel(source: Parcel): CreateReservation = CreateReservation(
                    source
                )
                override fun newArray(size: Int): Array<CreateReservation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Any nonzero flag, not only 1, makes the constructor read the nested object.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else CreateReservationMutationData1.CREATOR.createFromParcel(source),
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
