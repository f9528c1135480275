/*
 * Parcels an optional deposit amount as a presence int, then the double when the amount is
 * present; DepositCreator reads back the same layout.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelDoubleWriter

@Keep
data class Deposit(
    var amount: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            // The explicit cast is needed because amount is a var, so Kotlin will not smart-cast
            // it after the null check.
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, amount as Double)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<Deposit> = DepositCreator()
    }
}
