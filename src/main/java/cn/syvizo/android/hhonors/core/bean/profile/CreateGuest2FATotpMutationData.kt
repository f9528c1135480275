/*
 * Wraps an optional CreateGuest2FATotp and moves it through a Parcel behind one int flag. When it
 * is present, the nested object writes its own flags and fields right after the 1, so a status
 * with no error is stored as 1, 1, the status name, 0.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CreateGuest2FATotpMutationData(
    val createGuest2FATotp: CreateGuest2FATotp? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuest2FATotpMutationData> = object : Parcelable.Creator<CreateGuest2FATotpMutationData> {
            override fun createFromParcel(parcel: Parcel): CreateGuest2FATotpMutationData {
                return CreateGuest2FATotpMutationData(
                    if (parcel.readInt() == 0) null else CreateGuest2FATotp.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<CreateGuest2FATotpMutationData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            createGuest2FATotp == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                createGuest2FATotp.writeToParcel(dest, flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
