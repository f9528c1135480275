/*
 * Wraps an optional GeocodePlace and parcels it inline as a 0/1 presence int followed, when
 * present, by the place's own fields. Those fields are written by the place's writeToParcel, which
 * receives the same flags.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class Geocode(
    val match: GeocodePlace? = null,
) : Parcelable {

    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        if (match == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            match.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Geocode> {

        override fun createFromParcel(parcel : Parcel) =
            Geocode(
                if (parcel.readInt() == 0) null else GeocodePlace.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size : Int) = arrayOfNulls<Geocode>(size)
    }
}
