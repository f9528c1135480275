/*
 * Holds one tax description for display and implements Parcelable by hand, writing and reading its
 * single nullable string in the same order.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HotelTaxDetailUIDate(
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelTaxDetailUIDate> {
            override fun createFromParcel(parcel: Parcel): HotelTaxDetailUIDate =
                HotelTaxDetailUIDate(
                    description = parcel.readString()
                )

            // Used when the platform unparcels arrays; every slot starts as null.
            override fun newArray(size: Int): Array<HotelTaxDetailUIDate?> = arrayOfNulls(size)
        }
    }
}
