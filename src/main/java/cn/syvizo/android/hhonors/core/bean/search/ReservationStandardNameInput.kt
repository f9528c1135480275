/*
 * Carries a guest's name parts as a Parcelable, writing the four strings in declaration order and
 * reading them back in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@Keep
@ParcelableBean
class ReservationStandardNameInput(
    val firstName: String,
    val lastName: String,
    var middleInit: String? = null,
    var title: String? = null,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleInit)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationStandardNameInput> {
        /**
         * firstName and lastName are non-null, so the !! reads throw NullPointerException if those
         * slots hold null, while middleInit and title may come back null because writeString
         * records null.
         */
        override fun createFromParcel(parcel: Parcel): ReservationStandardNameInput {
            return ReservationStandardNameInput(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReservationStandardNameInput?> {
            return arrayOfNulls(size)
        }
    }
}
