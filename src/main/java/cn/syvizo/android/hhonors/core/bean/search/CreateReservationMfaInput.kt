/*
 * Pairs a transaction state with a totp string, both nullable, and moves them through a Parcel.
 * The two values are written as consecutive strings with no flags, so the private constructor must
 * read transaction state first and totp second.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CreateReservationMfaInput(
    val transactionState: String? = null,
    val totp: String? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateReservationMfaInput>

        init {
            CREATOR = object : Parcelable.Creator<CreateReservationMfaInput> {
                override fun createFromParcel(source: Parcel): CreateReservationMfaInput = CreateReservationMfaInput(
                    source
                )
                override fun newArray(size: Int): Array<CreateReservationMfaInput?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        // Changing this order without changing the constructor would swap the two values on the
        // receiving side.
        dest.writeString(transactionState)
        dest.writeString(totp)
    }
}
