/*
 * Carries a city search selection (city, optional province, country and coordinates) as a
 * SearchArguments that can pass through a Parcel. getCityDisplayString formats it for display.
 * writeToParcel and CityArgumentsCreator handle the fields in the same order. compareTo reports a
 * match only when the city fields and the base class comparison both agree.
 */
package cn.syvizo.android.hhonors.lib.search

import unnamed.DataMarker
import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R

@StabilityInferred(parameters = 0)
@DataMarker
class SearchCityArguments(var city: String, var province: String?, var country: String,
                          var cityLat: Double = 0.0, var cityLng: Double = 0.0) : SearchArguments(), Parcelable {
    fun getCityDisplayString(context: Context): String {
        // The country is appended only when it is non-blank and, after trimming, differs from the
        // hh_china string; otherwise the city is shown alone.
        return if (country.isNotBlank() && country.trim() != context.getString(R.string.hh_china)) {
            "$city, $country"
        } else {
            city
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(province)
        dest.writeString(country)
        dest.writeDouble(cityLat)
        dest.writeDouble(cityLng)
    }

    class CityArgumentsCreator : Parcelable.Creator<SearchCityArguments> {
        override fun createFromParcel(parcel: android.os.Parcel): SearchCityArguments {
            // Fields are read in the exact order writeToParcel writes them, and a null city or
            // country throws here.
            return SearchCityArguments(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SearchCityArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCityArguments> = CityArgumentsCreator()
    }

    override fun compareTo(other: SearchArguments): Int {
        return if (other is SearchCityArguments) {
            // The province is not part of the match; any other difference, or a different subtype,
            // yields 1.
            if (city == other.city && country == other.country && cityLat == other.cityLat && cityLng == other.cityLng) {
                if (super.compareTo(other) == 0) 0 else 1
            } else {
                1
            }
        } else {
            1
        }
    }
}
