/*
 * Holds an optional longitude and latitude and parcels each one as a 0/1 presence int, followed by
 * the double only when it is present. GeocodeCoordinateBoundingBox nests two of these using the
 * same write and read calls.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class GeocodeCoordinate(
    val longitude: Double? = null,
    val latitude: Double? = null,
) : Parcelable {

    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        // Example: a null longitude and a latitude of 12.5 write 0, 1, 12.5. The reader sees 0 and
        // yields null, then sees 1 and reads 12.5.
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeDouble(longitude)
        }
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeDouble(latitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeocodeCoordinate> {

        override fun createFromParcel(parcel : Parcel) =
            GeocodeCoordinate(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

        override fun newArray(size : Int) = arrayOfNulls<GeocodeCoordinate>(size)
    }
}
