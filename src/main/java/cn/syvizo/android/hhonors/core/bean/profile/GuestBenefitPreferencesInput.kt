/*
 * Pairs a benefit id with a brand code and parcels them as one int followed by one string, which
 * CREATOR reads back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GuestBenefitPreferencesInput(

    val benefitId: Int = 0,
    val brandCode: String? = null

) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // benefitId is non-null and defaults to 0, so it is written without a presence flag, and a
        // parcel cannot tell an absent id from 0.
        dest.writeInt(benefitId)
        dest.writeString(brandCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestBenefitPreferencesInput> = object : Parcelable.Creator<GuestBenefitPreferencesInput> {
            override fun createFromParcel(source: Parcel): GuestBenefitPreferencesInput {
                return GuestBenefitPreferencesInput(
                    benefitId = source.readInt(),
                    brandCode = source.readString()
                )
            }

            override fun newArray(size: Int): Array<GuestBenefitPreferencesInput?> {
                return arrayOfNulls(size)
            }
        }
    }

}
