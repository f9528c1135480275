/*
 * Holds an optional GuestAddress list, an optional ErrorFragment and an optional Notification
 * list, and parcels the three in that fixed order. Each section starts with an int flag, 0 for
 * null. A list written through ParcelListWriter carries its size and items after the flag, and
 * createFromParcel reads them back with ParcelListReader in a loop.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

@Keep
class UpdateGuestAddress(
    val data: List<GuestAddress>? = null,
    val error: ErrorFragment? = null,
    val notifications: List<Notification>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            // writes the presence flag and size, then yields the items
            val iterator = ParcelListWriter.beginList(dest, 1, data)
            while (iterator.hasNext()) {
                (iterator.next() as GuestAddress).writeToParcel(dest, flags)
            }
        }
        // The error section comes after the whole data list, so a reader that gets the list size
        // wrong would also misread this flag and every byte after it.
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        if (notifications == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.beginList(dest, 1, notifications)
            while (iterator.hasNext()) {
                (iterator.next() as Notification).writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestAddress> =
            object : Parcelable.Creator<UpdateGuestAddress> {
                override fun createFromParcel(parcel: Parcel) = UpdateGuestAddress(
                    data = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<GuestAddress>(size)
                        var index = 0
                        // The index returned by readElement drives the loop, which stops only when
                        // that index equals size. A size of 0 skips the loop and yields an empty
                        // list, not null, so empty and null stay distinct.
                        while (index != size) {
                            index = ParcelListReader.readElement(GuestAddress.CREATOR, parcel, list, index, 1)
                        }
                        list
                    },
                    error = if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(
                        parcel
                    ),
                    notifications = if (parcel.readInt() == 0) null else {
                        // This follows the same pattern as data, and the notifications flag is
                        // read only after the error section has been fully consumed.
                        val size = parcel.readInt()
                        val list = ArrayList<Notification>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readElement(Notification.CREATOR, parcel, list, index, 1)
                        }
                        list
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<UpdateGuestAddress>(size)
            }
    }
}
