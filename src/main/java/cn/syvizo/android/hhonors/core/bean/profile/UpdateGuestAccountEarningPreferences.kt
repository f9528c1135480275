/*
 * Holds one non-null EarningMilestoneData and parcels it by delegating straight to that object's
 * writeToParcel and CREATOR, adding no bytes of its own.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class UpdateGuestAccountEarningPreferences(
    val updateGuestAccountEarningPreferences: EarningMilestoneData
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written because the field is non-null, and the reader calls
        // EarningMilestoneData.CREATOR directly, so adding a flag here needs the same change in
        // createFromParcel.
        updateGuestAccountEarningPreferences.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestAccountEarningPreferences> =
            object : Parcelable.Creator<UpdateGuestAccountEarningPreferences> {
                override fun createFromParcel(parcel: Parcel) =
                    UpdateGuestAccountEarningPreferences(
                        updateGuestAccountEarningPreferences = EarningMilestoneData.CREATOR.createFromParcel(
                            parcel
                        )
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<UpdateGuestAccountEarningPreferences>(size)
            }
    }
}
