/*
 * Pairs an email address with its type as a Parcelable, writing the address and then the type's
 * constant name, and reading them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@Keep
@ParcelableBean
class ReservationStayEmailInput(
    val emailAddress: String,
    val emailType: ReservationEmailType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
        parcel.writeString(emailType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayEmailInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayEmailInput {
            // Both fields are required, so a null string in either slot throws
            // NullPointerException, and an unknown type name makes valueOf throw
            // IllegalArgumentException.
            return ReservationStayEmailInput(
                parcel.readString()!!,
                ReservationEmailType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReservationStayEmailInput?> {
            return arrayOfNulls(size)
        }
    }
}
