/*
 * Holds a hotel's postal address as nine optional strings: country, state, city, up to four
 * address lines, a formatted form and a postal code. The strings are parceled positionally, with
 * writeToParcel and CREATOR using the same order, and isUS derives a country check from the stored
 * code.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import unnamed.TypeMarker3

/**
 * 地址信息
 */
@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class HotelAddress(
    var country: String? = null,
    var state: String? = null,
    var city: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var addressLine4: String? = null,
    var addressFmt: String? = null,
    var postalCode: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelAddress> {
            // The nine values are read strictly by position, in the order writeToParcel writes
            // them. A new field must be added at the same position in both places, or every later
            // field shifts.
            override fun createFromParcel(parcel: Parcel) =
                    HotelAddress(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

            override fun newArray(size: Int) = arrayOfNulls<HotelAddress>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Case-insensitive match on the code "US". For example, "us" is uppercased to "US" and gives
     * true, while a null country makes the left side null, which never equals "US", so the result
     * is false. Uppercasing uses the device's default locale.
     */
    val isUS: Boolean
        get() = country?.uppercase(Locale.getDefault()) == "US"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(country)
            writeString(state)
            writeString(city)
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(addressLine3)
            writeString(addressLine4)
            writeString(addressFmt)
            writeString(postalCode)
        }
    }
}
