/*
 * Wraps an optional DeleteGuestEmail for parcelling. writeToParcel emits 0 for null, or 1 followed
 * by the nested object's fields, and createFromParcel reverses this through
 * DeleteGuestEmail.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestEmailData(
    val deleteGuestEmail: DeleteGuestEmail? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestEmailData> {
            override fun createFromParcel(parcel: Parcel): DeleteGuestEmailData {
                return DeleteGuestEmailData(
                    if (parcel.readInt() == 0) null else DeleteGuestEmail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DeleteGuestEmailData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets a null field round-trip as null; without it the reader could not tell an
        // absent object from the start of its fields.
        if (deleteGuestEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deleteGuestEmail.writeToParcel(dest, flags)
        }
    }

}
