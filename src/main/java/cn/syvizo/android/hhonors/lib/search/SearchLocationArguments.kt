/*
 * Wraps a longitude/latitude pair as search criteria that can be matched against other criteria
 * and sent through a Parcel. Its compareTo only tests equality, returning 0 or 1, and the parcel
 * order of longitude then latitude must match the constructor's order.
 */
package cn.syvizo.android.hhonors.lib.search

import android.os.Parcel
import android.os.Parcelable

/**
 * 表示位置参数的搜索标准类
 */
class SearchLocationArguments(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
) : SearchArguments(), Parcelable {
    /**
     * Returns 0 only for another location with equal coordinates whose base comparison is also 0,
     * and returns 1 otherwise, so a NaN coordinate never matches.
     */
    override fun compareTo(other: SearchArguments): Int {
        return when (other is SearchLocationArguments) {
            false -> 1
            true -> when {
                other.longitude != this@SearchLocationArguments.longitude -> 1
                other.latitude != this@SearchLocationArguments.latitude -> 1
                else -> {
                    when (super.compareTo(other)) {
                        0 -> 0
                        else -> 1
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationArguments> {
        override fun createFromParcel(parcel: Parcel): SearchLocationArguments {
            // Reads the doubles in the order they were written, so the first becomes longitude and
            // the second latitude.
            return SearchLocationArguments(
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<SearchLocationArguments?> {
            return arrayOfNulls(size)
        }
    }
}
