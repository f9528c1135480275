/*
 * Carries an opt-in flag and an untyped lsn value across a Parcel. writeToParcel writes the flag
 * and then lsn, and CREATOR reads them back in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker

@Keep
@TypeMarker
data class StayGuestDKeyRequestInput(
    val dkeyOptIn: Boolean = false,
    val lsn: Any? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as an int, 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (dkeyOptIn) 1 else 0)
        parcel.writeValue(lsn)
    }

    override fun toString(): String =
        "StayGuestDKeyRequestInput(dkeyOptIn=$dkeyOptIn, lsn=$lsn)"

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayGuestDKeyRequestInput> {
            override fun createFromParcel(parcel: Parcel) =
                StayGuestDKeyRequestInput(parcel.readInt() != 0, parcel.readValue(StayGuestDKeyRequestInput::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<StayGuestDKeyRequestInput>(size)
        }
    }
}
