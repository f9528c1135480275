/*
 * Moves an optional AppCity list through a Parcel as a presence flag, a count, then each city, and
 * reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.city

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
data class AppCityList(
    val cities: List<AppCity>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cities == null) {
            // A 0 flag marks null, so an empty list (1, 0) reads back as empty, not as null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cities.size)
            cities.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppCityList> {
        override fun createFromParcel(parcel: Parcel): AppCityList {
            val cities = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Each city is read by AppCity's creator, which must consume exactly what its
                // writeToParcel wrote.
                List<AppCity>(size) { AppCity.CREATOR.createFromParcel(parcel) }
            }
            return AppCityList(cities)
        }

        override fun newArray(size: Int): Array<AppCityList?> = arrayOfNulls(size)
    }
}
