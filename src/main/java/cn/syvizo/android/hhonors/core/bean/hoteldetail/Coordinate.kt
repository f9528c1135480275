/*
 * Holds a mutable, nullable latitude and longitude pair as doubles, the parsed form that
 * ChinaCoordinate.toCoordinate produces. Each component is written as a presence int followed by
 * the double when present. createFromParcel reads the same pairs in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class Coordinate(
        var latitude: Double? = null,
        var longitude: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    val isValid get() = latitude != null && longitude != null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the value
        val latitude = latitude
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }
    companion object CREATOR : Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate = Coordinate(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble())
        override fun newArray(size: Int): Array<Coordinate?> = arrayOfNulls(size)
    }
}
