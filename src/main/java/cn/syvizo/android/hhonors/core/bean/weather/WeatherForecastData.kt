/*
 * Carries an optional list of forecast entries through a Parcel; writeToParcel and CREATOR must
 * agree on the layout of a presence flag, the entry count and each WeatherForecastGeoData written
 * inline.
 */
package cn.syvizo.android.hhonors.core.bean.weather

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@StabilityInferred(parameters = 0)
@TypeMarker3
@Keep
class WeatherForecastData(val weatherForecast: List<WeatherForecastGeoData>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val weatherForecast = weatherForecast
        // Null writes a single 0; a list of two entries writes 1, 2, then both entries, so null
        // and empty can still be told apart after reading.
        if (weatherForecast == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(weatherForecast.size)
        for (item in weatherForecast) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<WeatherForecastData> {
            override fun createFromParcel(parcel: Parcel): WeatherForecastData {
                val list: ArrayList<WeatherForecastGeoData>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // Entries are read in list order with the nested class's CREATOR, which
                        // must consume the same fields its writeToParcel emitted or every later
                        // entry is misread.
                        list.add(WeatherForecastGeoData.CREATOR.createFromParcel(parcel))
                    }
                }
                return WeatherForecastData(list)
            }

            override fun newArray(size: Int): Array<WeatherForecastData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
