/*
 * Carries an optional DeleteGuestPhone value through an Android Parcel. An int presence marker is
 * written before the nested value, so the reader knows whether to rebuild it. writeToParcel and
 * CREATOR.createFromParcel must read and write in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class DeleteGuestPhoneData(
    val deleteGuestPhone: DeleteGuestPhone? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null field writes only the int 0. Otherwise it writes 1, then the nested value's
            // own fields.
            if (deleteGuestPhone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deleteGuestPhone.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteGuestPhoneData> {
        override fun createFromParcel(parcel: Parcel): DeleteGuestPhoneData {
            return parcel.run {
                // The marker is read first: 0 yields null, and any other value, such as 1, hands
                // the rest of the parcel to DeleteGuestPhone.CREATOR.
                DeleteGuestPhoneData(
                    deleteGuestPhone = if (readInt() == 0) null else {
                        DeleteGuestPhone.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<DeleteGuestPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}
