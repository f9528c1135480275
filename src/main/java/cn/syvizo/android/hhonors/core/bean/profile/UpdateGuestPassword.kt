/*
 * Parcels the outcome of a guest password update as an optional ResponseStatus and an optional
 * ErrorFragment. Each value is preceded by a 0 or 1 presence marker, and createFromParcel reads
 * the two sections in the order they are written.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.ParcelableModel
import cn.syvizo.android.hhonors.core.graphql.type.ResponseStatus

@ParcelableModel
@Keep
class UpdateGuestPassword(
    val data: ResponseStatus? = null,
    val error: ErrorFragment? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status is stored by its constant name and restored with valueOf. A name with no
            // matching ResponseStatus constant makes reading throw IllegalArgumentException.
            parcel.writeString(data.name)
        }
        // The error section is written even when the status is null, so the reader always consumes
        // two markers.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestPassword> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPassword {
            return UpdateGuestPassword(
                if (parcel.readInt() == 0) null else ResponseStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestPassword?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPassword> = ParcelCreator()
    }
}
