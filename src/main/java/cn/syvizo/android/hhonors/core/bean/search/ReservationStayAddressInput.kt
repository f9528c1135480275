/*
 * Carries one postal address for a stay as a Parcelable, flattening all ten fields to strings in
 * declaration order and rebuilding them in that same order. Only addressType is required, and it
 * is written as its enum constant name and restored with valueOf.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@Keep
@ParcelableBean
class ReservationStayAddressInput(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    val addressLine4: String? = null,
    val addressType: ReservationStayAddressType,
    var city: String? = null,
    val company: String? = null,
    var country: String? = null,
    var postalCode: String? = null,
    var state: String? = null,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(addressLine4)
        // addressType is non-null, so its name is written directly with no presence flag, and the
        // reader's !! and valueOf throw if that slot holds null or an unknown name.
        parcel.writeString(addressType.name)
        parcel.writeString(city)
        parcel.writeString(company)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayAddressInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayAddressInput {
            // The named arguments are listed in write order and Kotlin evaluates them as written,
            // so each readString takes its matching slot. Moving one line would swap values
            // between fields.
            return ReservationStayAddressInput(
                addressLine1 = parcel.readString(),
                addressLine2 = parcel.readString(),
                addressLine3 = parcel.readString(),
                addressLine4 = parcel.readString(),
                addressType = ReservationStayAddressType.valueOf(parcel.readString()!!),
                city = parcel.readString(),
                company = parcel.readString(),
                country = parcel.readString(),
                postalCode = parcel.readString(),
                state = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReservationStayAddressInput?> {
            return arrayOfNulls(size)
        }
    }
}
