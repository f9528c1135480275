/*
 * Carries the outcome of a guest phone update through Android Parcels: a list of phones, an
 * optional error and a list of notifications. writeToParcel writes each field in declaration order
 * behind a presence int, and lists add their size before the elements. The creator reads the same
 * sequence back and delegates the elements to GuestPhone.CREATOR, ErrorFragment.CREATOR and
 * Notification.CREATOR. An empty list is written as 1 then 0 and reads back as an empty list,
 * distinct from null.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class UpdateGuestPhone(
    val data: List<GuestPhone>? = null,
    val error: ErrorFragment? = null,
    val notifications: List<Notification>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as a presence marker, the size, then each element without per-item markers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count both as the ArrayList capacity and as the number of
            // element reads, so it must match the elements that follow.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        // Example: two notifications write 1, 2, then the fields of each item.
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifications.size)
            for (item in notifications) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class UpdateGuestPhoneCreator : Parcelable.Creator<UpdateGuestPhone> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPhone {
            return UpdateGuestPhone(
                parcel.readInt().takeIf { it != 0 }?.run {
                    val size = parcel.readInt()
                    ArrayList<GuestPhone>(size).apply {
                        repeat(size) { add(GuestPhone.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    ErrorFragment.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    val size = parcel.readInt()
                    ArrayList<Notification>(size).apply {
                        repeat(size) { add(Notification.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        fun newTypedArray(size: Int): Array<UpdateGuestPhone?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<UpdateGuestPhone?> {
            return newTypedArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPhone> = UpdateGuestPhoneCreator()
    }
}
