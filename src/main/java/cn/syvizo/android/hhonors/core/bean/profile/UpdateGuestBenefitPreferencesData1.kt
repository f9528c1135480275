/*
 * Holds one benefit preference entry, made of a brand code, a numeric id and a value, and flattens
 * it into an Android Parcel as two strings around an int. Writing and reading use the same fixed
 * order, so the fields carry no markers of their own.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableModel

@ParcelableModel
@Keep
data class UpdateGuestBenefitPreferencesData1(
    val brandCode: String? = null,
    val benefitId: Int = 0,
    val benefitValue: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel: brandCode, then benefitId, then benefitValue.
        // Swapping the two string writes would silently exchange their values on the other side.
        parcel.writeString(brandCode)
        parcel.writeInt(benefitId)
        parcel.writeString(benefitValue)
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestBenefitPreferencesData1> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestBenefitPreferencesData1 {
            return UpdateGuestBenefitPreferencesData1(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestBenefitPreferencesData1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestBenefitPreferencesData1> =
            ParcelCreator()
    }
}
