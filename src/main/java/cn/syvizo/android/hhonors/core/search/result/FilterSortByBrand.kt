/*
 * A brand filter option for search results that can be parcelled. It holds a brand code, enabled
 * and disabled icon resources, an English name, a filter size and two mutable selection flags.
 * writeToParcel and the nested creator must list the fields in the same order, because a parcel
 * stores values by position only.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class FilterSortByBrand(
    val simplifiedBrandCode: String,
    val iconRes: Int,
    val iconDisableRes: Int,
    val brandEnglishName: String,
    val filterSize: Int,
    var isSelected: Boolean = false,
    var preSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSortByBrand> = FilterSortByBrandCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(simplifiedBrandCode)
        dest.writeInt(iconRes)
        dest.writeInt(iconDisableRes)
        dest.writeString(brandEnglishName)
        dest.writeInt(filterSize)
        // Each Boolean is stored as the int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (preSelected) 1 else 0)
    }

    class FilterSortByBrandCreator : Parcelable.Creator<FilterSortByBrand> {
        override fun createFromParcel(parcel: Parcel): FilterSortByBrand {
            // The reads must follow the exact write order. Both strings are asserted with !!, so a
            // parcel holding a null in either place throws a NullPointerException.
            return FilterSortByBrand(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterSortByBrand?> {
            return arrayOfNulls(size)
        }
    }

}
