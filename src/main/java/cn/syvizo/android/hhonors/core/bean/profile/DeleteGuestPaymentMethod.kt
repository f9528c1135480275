/*
 * Carries the result of deleting a guest payment method: an optional list of GuestPaymentMethod
 * entries and an optional ErrorFragment. Each is written to a Parcel behind an int presence flag
 * in declaration order, and CREATOR reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestPaymentMethod(
    val data: List<GuestPaymentMethod>? = null, val error: ErrorFragment? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): DeleteGuestPaymentMethod {
                return DeleteGuestPaymentMethod(
                    if (parcel.readInt() == 0) null else {
                        // The size read here sets how many GuestPaymentMethod records are
                        // consumed, so it must match the count written. A negative value makes the
                        // ArrayList constructor throw IllegalArgumentException.
                        val size = parcel.readInt()
                        val list = ArrayList<GuestPaymentMethod>(size)
                        repeat(size) { list.add(GuestPaymentMethod.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<DeleteGuestPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 reports no special objects, such as file descriptors, in the parcelled contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as a presence flag, then the size and each element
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
    }

}
