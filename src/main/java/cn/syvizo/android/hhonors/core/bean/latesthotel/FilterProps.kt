/*
 * Holds four optional lists of filter strings and lets them travel through a Parcel. writeToParcel
 * writes the lists in order from filter1 to filter4, and FilterPropsCreator reads them back in
 * that same order, so the two must change together.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
data class FilterProps (
    val filter1: List<String>? = null,
    val filter2: List<String>? = null,
    val filter3: List<String>? = null,
    val filter4: List<String>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterProps> = FilterPropsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList encodes a null list with a length marker, and createStringArrayList
        // returns null for it, so no separate presence flag is needed.
        dest.writeStringList(filter1)
        dest.writeStringList(filter2)
        dest.writeStringList(filter3)
        dest.writeStringList(filter4)
    }

    class FilterPropsCreator : Parcelable.Creator<FilterProps> {
        override fun createFromParcel(parcel: Parcel): FilterProps {
            return FilterProps(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<FilterProps?> {
            return arrayOfNulls(size)
        }
    }
}
