/*
 * Parcels the result of a guest payment method update. It pairs an optional list of
 * GuestPaymentMethod entries with an optional ErrorFragment. The list section comes first and the
 * error section second. Readers depend on that order, because both sections begin with an int
 * marker that is 0 for null. On writing, list elements come from ParcelListWriter's iterator; on
 * reading, ParcelListReader.readItem collects them.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.ParcelableModel

@ParcelableModel
@Keep
class UpdateGuestPaymentMethod(
    val data: List<GuestPaymentMethod>? = null,
    val error: ErrorFragment? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // Elements are written back to back by their own writeToParcel, so
            // GuestPaymentMethod.CREATOR must read back exactly what each one wrote.
            val iterator = ParcelListWriter.writeHeader(parcel, 1, data)
            while (iterator.hasNext()) {
                (iterator.next() as GuestPaymentMethod).writeToParcel(parcel, flags)
            }
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPaymentMethod {
            return UpdateGuestPaymentMethod(
                if (parcel.readInt() == 0) null else kotlin.run {
                    // The list is presized to this count. The loop reassigns i from readItem's
                    // return value and ends when i equals the count, so a count of 0 returns an
                    // empty list at once.
                    val readInt = parcel.readInt()
                    val list = ArrayList<GuestPaymentMethod>(readInt)
                    var i = 0
                    while (i != readInt) {
                        i = ParcelListReader.readItem(GuestPaymentMethod.CREATOR,
                            parcel,
                            list,
                            i,
                            1)
                    }
                    list
                },
                if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPaymentMethod> = ParcelCreator()
    }
}
