/*
 * Wraps an optional current-weather record for Parcel transport, nesting WeatherNowGeoData behind
 * one presence flag.
 */
package cn.syvizo.android.hhonors.core.bean.weather

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@StabilityInferred(parameters = 1)
@TypeMarker3
@Keep
class WeatherNowData(val weatherNow: WeatherNowGeoData? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone means no record; otherwise 1 precedes the nested fields, which the reader
        // hands to WeatherNowGeoData.CREATOR to consume in its own order.
        weatherNow.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<WeatherNowData> {
            override fun createFromParcel(parcel: Parcel): WeatherNowData {
                // The flag must be read first; it is 0 only when the record was null on the
                // writing side.
                return WeatherNowData(parcel.readInt().let { if (it == 0) null else WeatherNowGeoData.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<WeatherNowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
