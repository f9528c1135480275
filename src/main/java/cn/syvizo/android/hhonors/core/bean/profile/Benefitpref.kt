/*
 * Carries one benefit preference entry and parcels its four fields as plain values in declaration
 * order. The strings may be null, and benefitId is always written as an int that defaults to 0.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Benefitpref(
    val benefitGroup: String? = null,
    val benefitId: Int = 0,
    val benefitValue: String? = null,
    val brandCode: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitGroup)
        parcel.writeInt(benefitId)
        parcel.writeString(benefitValue)
        parcel.writeString(brandCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Benefitpref> {
            // Reads the fields back in the order writeToParcel writes them. The three strings rely
            // on Parcel's own null handling, so they need no presence flags.
            override fun createFromParcel(parcel: Parcel) =
                Benefitpref(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Benefitpref?> =
                arrayOfNulls(size)
        }
    }
}
