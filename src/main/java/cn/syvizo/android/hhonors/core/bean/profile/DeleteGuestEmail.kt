/*
 * Carries the result of deleting a guest email: an optional list of GuestEmail entries and an
 * optional ErrorFragment. Both are parcelled in declaration order with an int presence flag before
 * each. createFromParcel must read the fields in the same order writeToParcel writes them, because
 * the parcel holds no field names.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestEmail(
    val data: List<GuestEmail>? = null, val error: ErrorFragment? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestEmail> {
            // With one email and an error present, the stream reads 1, 1, email, 1, error: the
            // list flag, the size, the element, then the error flag and the error itself.
            override fun createFromParcel(parcel: Parcel): DeleteGuestEmail {
                return DeleteGuestEmail(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<GuestEmail>(size)
                        repeat(size) { list.add(GuestEmail.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<DeleteGuestEmail?> {
                return arrayOfNulls(size)
            }
        }
    }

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
