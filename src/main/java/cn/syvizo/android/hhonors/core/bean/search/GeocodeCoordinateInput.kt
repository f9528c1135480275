/*
 * Holds an optional longitude and latitude and uses the same parcel layout as GeocodeCoordinate:
 * for each value, a 0/1 presence int, then the double only when it is present.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class GeocodeCoordinateInput(
    val longitude: Double? = null,
    val latitude: Double? = null,
) : Parcelable {

    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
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

    companion object CREATOR : Parcelable.Creator<GeocodeCoordinateInput> {

        /**
         * Each readInt consumes one presence flag, and a 0 skips the double entirely. If the
         * writer and reader disagree on a flag, every later value shifts.
         */
        override fun createFromParcel(parcel : Parcel) =
            GeocodeCoordinateInput(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

        override fun newArray(size : Int) = arrayOfNulls<GeocodeCoordinateInput>(size)
    }
}
