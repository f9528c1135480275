/*
 * Carries a single nullable transaction state string through a Parcel: writeToParcel writes it
 * with writeString, and the CREATOR rebuilds the object through the private constructor, which
 * reads it back with readString.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CreateReservationMfa(
    val transactionState: String? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateReservationMfa>

        init {
            CREATOR = object : Parcelable.Creator<CreateReservationMfa> {
                override fun createFromParcel(source: Parcel): CreateReservationMfa = CreateReservationMfa(
                    source
                )
                override fun newArray(size: Int): Array<CreateReservationMfa?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        // A null transaction state is written and read back as null, so no presence flag is needed
        // here.
        dest.writeString(transactionState)
    }
}
