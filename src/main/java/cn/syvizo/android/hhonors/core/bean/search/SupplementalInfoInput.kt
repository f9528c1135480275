/*
 * Wraps an optional GuestLocalInput for Parcel transfer, with a 0/1 presence int ahead of the
 * nested object's own fields. createFromParcel reads that int and calls GuestLocalInput.CREATOR
 * only when it is nonzero, so writer and reader must stay in step.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class SupplementalInfoInput(

    val guestLocal: GuestLocalInput? = null,

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (guestLocal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            guestLocal.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplementalInfoInput> = SupplementalInfoInputCreator()
    }

    class SupplementalInfoInputCreator : Parcelable.Creator<SupplementalInfoInput> {
        override fun createFromParcel(parcel: Parcel): SupplementalInfoInput {
            return SupplementalInfoInput(
                if (parcel.readInt() == 0) null else GuestLocalInput.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SupplementalInfoInput?> {
            return arrayOfNulls(size)
        }

    }

}
