/*
 * Keeps latitude and longitude as raw strings, parses them to doubles on demand, and parcels only
 * the strings. isValid and toCoordinate both go through the lat and lng getters, so a value that
 * fails to parse behaves like a missing one.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class ChinaCoordinate(
        val latitude: String? = null,
        val longitude: String? = null
) : Parcelable {
    /**
     * Recomputed on each access. "31.2" gives 31.2, while "abc" or null gives null.
     */
    val lat: Double?
        get() = kotlin.runCatching { latitude?.toDoubleOrNull() }.getOrNull()
    val lng: Double?
        get() = kotlin.runCatching { longitude?.toDoubleOrNull() }.getOrNull()
    val isValid: Boolean
        get() = lat != null && lng != null
    fun toCoordinate() = Coordinate(lat, lng)
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(latitude)
        dest.writeString(longitude)
    }
    companion object CREATOR: Creator<ChinaCoordinate> {
        override fun createFromParcel(`in`: Parcel): ChinaCoordinate = ChinaCoordinate(`in`.readString(), `in`.readString())
        override fun newArray(size: Int): Array<ChinaCoordinate?> = arrayOfNulls(size)
    }
}
