/*
 * Wraps an optional UpdateGuestEmail for an Android Parcel. It writes 0 when the value is absent,
 * or 1 followed by the nested object's fields. createFromParcel reads that marker and, unless it
 * is 0, passes the parcel on to UpdateGuestEmail.CREATOR, which reads the list and error sections.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableModel

@ParcelableModel
@Keep
class UpdateGuestEmailData(
    val updateGuestEmail: UpdateGuestEmail? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (updateGuestEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateGuestEmail.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestEmailData> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestEmailData {
            return UpdateGuestEmailData(
                if (parcel.readInt() == 0) null else UpdateGuestEmail.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestEmailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestEmailData> = ParcelCreator()
    }
}
