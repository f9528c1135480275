/*
 * Carries the result of deleting a guest phone: an optional list of GuestPhone entries, an
 * optional ErrorFragment and an optional list of Notification entries, in the same parcel layout
 * as DeleteGuestAddress. writeToParcel puts an int flag before each field in declaration order,
 * and lists also get their size. CREATOR reads the fields back in that order, so adding or
 * reordering a field needs both sides changed together.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestPhone(
    val data: List<GuestPhone>? = null, val error: ErrorFragment? = null, val notifications: List<Notification>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestPhone> {
            override fun createFromParcel(parcel: Parcel): DeleteGuestPhone {
                return DeleteGuestPhone(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<GuestPhone>(size)
                        repeat(size) { list.add(GuestPhone.CREATOR.createFromParcel(parcel)) }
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
            override fun newArray(size: Int): Array<DeleteGuestPhone?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as a presence flag, then the size and each element
        if (data == null) {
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
        // An empty notifications list writes 1 and then size 0, so it reads back as an empty list
        // rather than null.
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
