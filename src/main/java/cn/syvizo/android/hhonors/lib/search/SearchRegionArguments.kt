/*
 * Carries a region search selection and its country as a Parcelable SearchArguments. One formatter
 * appends the country to the region. The other converts the region to pinyin with the Pinyin
 * helper and adds a CN tag for Chinese regions. writeToParcel writes the region and then the
 * country, and the creator reads them back in that order. compareTo returns 0 only when both
 * fields match and the base class comparison is 0.
 */
package cn.syvizo.android.hhonors.lib.search

import unnamed.DataMarker
import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

@StabilityInferred(parameters = 0)
@DataMarker
class SearchRegionArguments(var region: String, var country: String) : SearchArguments(), Parcelable {
    fun getRegionDisplayString(context: Context): String {
        return if (country.isNotBlank() && country.trim() != context.getString(R.string.hh_china)) {
            "$region, $country"
        } else {
            region
        }
    }

    fun getRegionDisplayPinyin(context: Context): String {
        if (country.isNotBlank() && country.trim() == context.getString(R.string.hh_china)) {
            // A region equal to the hh_shaanxi resource skips the conversion and returns a fixed
            // label.
            val shaanxi = context.getString(R.string.hh_shaanxi)
            if (region == shaanxi) {
                return "Shaanxi, CN"
            }

            val pinyinStr = Pinyin.toPinyin(region, "")
            // The text is lowercased and then its first character is uppercased, so a converted
            // "GUANGDONG" becomes "Guangdong, CN".
            return "${pinyinStr.toString().lowercase(Locale.getDefault()).capitalize(java.util.Locale.ROOT)}, CN"
        } else {
            // Outside the hh_china case the converted text is returned unchanged, with no case
            // change or suffix.
            return Pinyin.toPinyin(region, "")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(region)
        dest.writeString(country)
    }

    class RegionArgumentsCreator : Parcelable.Creator<SearchRegionArguments> {
        override fun createFromParcel(parcel: android.os.Parcel): SearchRegionArguments {
            // Both fields must be present, because a null read throws.
            return SearchRegionArguments(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchRegionArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRegionArguments> = RegionArgumentsCreator()
    }

    override fun compareTo(other: SearchArguments): Int {
        return if (other is SearchRegionArguments) {
            if (region == other.region && country == other.country) {
                if (super.compareTo(other) == 0) 0 else 1
            } else {
                1
            }
        } else {
            1
        }
    }
}
