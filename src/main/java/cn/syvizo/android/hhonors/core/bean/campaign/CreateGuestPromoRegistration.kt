/*
 * Pairs an optional data part with an optional error part and copies both through a Parcel.
 * writeToParcel writes data as a 1 followed by the nested CreateCampaignRegistrationMutationData1
 * record, or as a lone 0 when null. It then does the same for error. CREATOR reads the flags and
 * nested records back in that order. The code allows both fields to be set, both to be null, or
 * just one.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import cn.syvizo.android.hhonors.core.bean.ResponseErrorDetail

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
class CreateGuestPromoRegistration(
    @Nullable
    val data: CreateCampaignRegistrationMutationData1? = null,
    @Nullable
    val error: ResponseErrorDetail? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data != null) {
            dest.writeInt(1)
            // The nested record follows its flag directly with no length prefix, so reading back
            // depends on the nested reader using up exactly what this nested writer produced.
            data.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (error != null) {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @NonNull
        @JvmField val CREATOR = object : Parcelable.Creator<CreateGuestPromoRegistration> {
            override fun createFromParcel(parcel: Parcel): CreateGuestPromoRegistration {
                // Any nonzero flag counts as present, though writeToParcel only ever writes 1.
                val data = if (parcel.readInt() != 0) {
                    CreateCampaignRegistrationMutationData1.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // The error flag is read only after the whole data record has been read, so a
                // mismatch inside the nested classes would shift this read.
                val error = if (parcel.readInt() != 0) {
                    ResponseErrorDetail.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return CreateGuestPromoRegistration(
                    data,
                    error
                )
            }

            override fun newArray(size: Int): Array<CreateGuestPromoRegistration?> = arrayOfNulls(size)
        }
    }
}
