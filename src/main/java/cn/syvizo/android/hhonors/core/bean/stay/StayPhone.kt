/*
 * Carries a phone number and its country across a Parcel as two nullable strings. CREATOR reads
 * them back in the order they were written.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StayPhone(
    var phoneNumber: String? = null,
    var phoneCountry: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneCountry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayPhone> {
            override fun createFromParcel(parcel: Parcel): StayPhone {
                // The number must be read first, then the country, because the constructor takes
                // its arguments by position.
                return StayPhone(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StayPhone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
