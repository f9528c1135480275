/*
 * Wraps the optional created-guest result of an enrollment mutation and parcels it behind a
 * presence flag. writeToParcel writes 0 when there is no guest, or 1 followed by the guest's own
 * parcel data. createFromParcel reads that flag first and hands the rest of the parcel to
 * CnCreateGuest.CREATOR only when the flag is not 0.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 1)
data class GuestEnrollmentMutationData(// 注册客人信息
    @field:Nullable
    val cnCreateGuest: CnCreateGuest? = null) : Parcelable {

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestEnrollmentMutationData> {

            // A leading int flag tells whether the guest is present
            override fun createFromParcel(parcel: Parcel) = GuestEnrollmentMutationData(
                if (parcel.readInt() == 0) null else CnCreateGuest.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<GuestEnrollmentMutationData>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Returning right after the 0 flag leaves a null guest as a single int, which is all the
        // reader consumes in the null case.
        if (cnCreateGuest == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The flags are passed on unchanged so the nested guest writes itself with the same parcel
        // options.
        cnCreateGuest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
