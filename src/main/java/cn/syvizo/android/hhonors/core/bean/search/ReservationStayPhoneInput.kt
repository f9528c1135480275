/*
 * Carries a phone number with an optional extension and a required type, and parcels them as three
 * strings in a fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableModel

@ParcelableModel
@StabilityInferred(parameters = 0)
@Keep
class ReservationStayPhoneInput(
    val phoneExtension: String? = null,

    val phoneNumber: String,

    val phoneType: ReservationStayPhoneType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.phoneExtension)
        parcel.writeString(this.phoneNumber)
        // The type is written as its constant name, for example MOBILE rather than "mobile",
        // because createFromParcel rebuilds it with valueOf, which only matches names.
        parcel.writeString(this.phoneType.name)
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayPhoneInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayPhoneInput {
            // The !! asserts throw NullPointerException if the number or type slot holds null, and
            // valueOf throws IllegalArgumentException on an unknown name.
            return ReservationStayPhoneInput(
                parcel.readString(),
                parcel.readString()!!,
                ReservationStayPhoneType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReservationStayPhoneInput?> {
            return arrayOfNulls(size)
        }
    }
}
