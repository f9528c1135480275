/*
 * Holds a latitude and longitude as nullable strings and moves them through a Parcel, writing lat
 * then lng and reading them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.city

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
data class AppCoordinates(
    val lat: String? = null,
    val lng: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lat)
        dest.writeString(lng)
    }

    companion object CREATOR : Parcelable.Creator<AppCoordinates> {
        override fun createFromParcel(parcel: Parcel): AppCoordinates {
            // The read order must match the write order; both fields are strings, so a swap would
            // pass unnoticed.
            val lat = parcel.readString()
            val lng = parcel.readString()
            return AppCoordinates(lat, lng)
        }

        override fun newArray(size: Int): Array<AppCoordinates?> = arrayOfNulls(size)
    }
}
