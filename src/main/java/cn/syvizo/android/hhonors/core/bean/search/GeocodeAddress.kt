/*
 * Holds an optional city, country name and state name and copies them through a Parcel as three
 * strings. createFromParcel must read them in the order writeToParcel wrote them, or the values
 * land in the wrong properties.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class GeocodeAddress(
    val city: String? = null,
    val countryName: String? = null,
    val stateName: String? = null,
) : Parcelable {

    /**
     * Zero declares that no file descriptors are held.
     */
    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(city)
        dest.writeString(countryName)
        dest.writeString(stateName)
    }

    companion object CREATOR : Parcelable.Creator<GeocodeAddress> {

        override fun createFromParcel(parcel : Parcel) =
            GeocodeAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size : Int) = arrayOfNulls<GeocodeAddress>(size)
    }
}
