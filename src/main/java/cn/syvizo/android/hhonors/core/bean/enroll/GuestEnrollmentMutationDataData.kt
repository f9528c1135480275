/*
 * Carries the guest ID and membership card number from enrollment, parcelled as an int presence
 * flag, an optional long and then a nullable string. createFromParcel reads the long only when the
 * flag is not 0, so a present ID must be followed by its long before the card number string.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelLongWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
data class GuestEnrollmentMutationDataData(// 注册客人ID
    @field:Nullable
    val guestId: Long? = null,// 会员卡号
    @field:Nullable
    val hhonorsNumber: String? = null) : Parcelable {

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestEnrollmentMutationDataData> {
            // A leading int flag tells whether the guest id is present
            override fun createFromParcel(parcel: Parcel) = GuestEnrollmentMutationDataData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GuestEnrollmentMutationDataData>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null ID writes only the 0 flag, so the reader skips the long and goes straight to the
        // card number.
        if (guestId == null) {
            parcel.writeInt(0)
        } else {
            // This call must leave the parcel as the reader expects it, with the flag 1 followed
            // by the long ID.
            ParcelLongWriter.writeFlagAndLong(parcel, 1, guestId)
        }
        // The card number is written last in both branches, matching the final readString in
        // createFromParcel.
        parcel.writeString(hhonorsNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
