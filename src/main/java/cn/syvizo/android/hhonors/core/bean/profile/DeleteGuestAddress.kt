/*
 * Carries the result of deleting a guest address: an optional list of GuestAddress entries, an
 * optional ErrorFragment and an optional list of Notification entries, and moves them through an
 * Android Parcel. writeToParcel writes the three fields in declaration order, each behind an int
 * flag, and CREATOR.createFromParcel reads them back in that same order, so the two sides must
 * change together. Nested values are written and read by their own writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestAddress(
    val data: List<GuestAddress>? = null, val error: ErrorFragment? = null, val notifications: List<Notification>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestAddress> {
            // Reads the fields in the order writeToParcel wrote them; a flag of 0 means null and
            // any other value means present. For data of two addresses, no error and no
            // notifications, the stream is 1, 2, address, address, 0, 0.
            override fun createFromParcel(parcel: Parcel): DeleteGuestAddress {
                return DeleteGuestAddress(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<GuestAddress>(size)
                        repeat(size) { list.add(GuestAddress.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Notification>(size)
                        repeat(size) { list.add(Notification.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                )
            }
            override fun newArray(size: Int): Array<DeleteGuestAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as a presence flag, then the size and each element
        if (data == null) {
            // Writing 0 for null keeps null apart from an empty list, which is written as 1 and
            // then size 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        if (notifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notifications.size)
            for (item in notifications) {
                item.writeToParcel(dest, flags)
            }
        }
    }

}
