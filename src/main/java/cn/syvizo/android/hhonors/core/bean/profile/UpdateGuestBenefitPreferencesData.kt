/*
 * Wraps an optional UpdateGuestBenefitPreferences so that it can be sent through an Android
 * Parcel. writeToParcel writes an int marker, 0 for null and 1 otherwise, and then the nested
 * object's own fields. ParcelCreator reads the marker back before it hands the rest of the parcel
 * to UpdateGuestBenefitPreferences.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableModel

@ParcelableModel
@Keep
class UpdateGuestBenefitPreferencesData(
    val updateGuestBenefitPreferences: UpdateGuestBenefitPreferences? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker tells the reader whether a nested object follows. On reading, any value other
        // than 0 counts as present, so a stray nonzero int would start a nested read.
        if (updateGuestBenefitPreferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateGuestBenefitPreferences.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestBenefitPreferencesData> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestBenefitPreferencesData {
            return UpdateGuestBenefitPreferencesData(
                if (parcel.readInt() == 0) null else UpdateGuestBenefitPreferences.CREATOR.createFromParcel(
                    parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestBenefitPreferencesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestBenefitPreferencesData> =
            ParcelCreator()
    }

}
