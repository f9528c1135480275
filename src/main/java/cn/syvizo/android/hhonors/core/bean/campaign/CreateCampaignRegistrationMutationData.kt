/*
 * Wraps the optional result of a guest promo registration mutation so it can be passed in an
 * Android Parcel. A leading int flag marks whether the nested CreateGuestPromoRegistration
 * follows. The nested object's fields are written and read by that class's own parcel code.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CreateCampaignRegistrationMutationData(
    val createGuestPromoRegistration: CreateGuestPromoRegistration? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (createGuestPromoRegistration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's data comes right after the flag, so CREATOR must read the flag
            // first and then pass the same parcel on.
            createGuestPromoRegistration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {

        return 0

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCampaignRegistrationMutationData> =
            object : Parcelable.Creator<CreateCampaignRegistrationMutationData> {
                override fun createFromParcel(parcel: Parcel): CreateCampaignRegistrationMutationData {
                    return CreateCampaignRegistrationMutationData(
                        createGuestPromoRegistration = if (0 == parcel.readInt()) null else
                            CreateGuestPromoRegistration.CREATOR.createFromParcel(
                                parcel
                            )
                    )
                }

                override fun newArray(size: Int): Array<CreateCampaignRegistrationMutationData?> {
                    return arrayOfNulls(size)
                }

            }

    }
}
