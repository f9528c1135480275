/*
 * Carries a first and last name across a Parcel as two strings. CREATOR reads them back in the
 * order they were written.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StayName(
    var firstName: String?= null,
    var lastName: String?= null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so missing names round-trip without
        // presence flags.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayName> {
            override fun createFromParcel(parcel: Parcel): StayName {
                // The constructor arguments are positional, so the first string read must be
                // firstName.
                return StayName(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<StayName?> {
                return arrayOfNulls(size)
            }
        }
    }
}
