/*
 * Describes a rectangle by optional northeast and southwest GeocodeCoordinate corners and parcels
 * each corner inline behind a 0/1 presence int. Each corner's own writeToParcel and
 * createFromParcel handle its fields. The resulting layout is flag, corner fields, flag, corner
 * fields.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class GeocodeCoordinateBoundingBox(
    val northeast: GeocodeCoordinate? = null,
    val southwest: GeocodeCoordinate? = null,
) : Parcelable {

    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        if (northeast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            northeast.writeToParcel(dest, flags)
        }
        if (southwest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            southwest.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeocodeCoordinateBoundingBox> {

        override fun createFromParcel(parcel : Parcel) =
            GeocodeCoordinateBoundingBox(
                if (parcel.readInt() == 0) null else GeocodeCoordinate.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GeocodeCoordinate.createFromParcel(parcel)
            )

        override fun newArray(size : Int) = arrayOfNulls<GeocodeCoordinateBoundingBox>(size)
    }
}
