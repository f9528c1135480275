/*
 * Wraps an optional guest locale so it can be sent through a Parcel. The writer puts a 0/1
 * presence int before the nested object, and the creator reads that int first to decide whether to
 * call ReservationStayGuestLocaleInput's CREATOR. Changing either side alone misaligns every later
 * read from the same Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class ReservationStaySupplementalDataInput(

    val guestLocale: ReservationStayGuestLocaleInput? = null,

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (guestLocale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            guestLocale.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationStaySupplementalDataInput> = ReservationStaySupplementalDataInputCreator()
    }

    class ReservationStaySupplementalDataInputCreator : Parcelable.Creator<ReservationStaySupplementalDataInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStaySupplementalDataInput {
            return ReservationStaySupplementalDataInput(
                if (parcel.readInt() == 0) null else ReservationStayGuestLocaleInput.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReservationStaySupplementalDataInput?> {
            return arrayOfNulls(size)
        }

    }

}
