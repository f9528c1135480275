/*
 * Holds the search-result filter settings with their defaults and writes them to a Parcel field by
 * field. FilterModelCreator reads them back in exactly this order, so any field added, removed or
 * reordered here must change there too.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.CurrencyType
import unnamed.ParcelIteratorWriter
import unnamed.ParcelableMarker

@Keep
@ParcelableMarker
data class FilterModel(
    var sortOption: SearchResultsScreenViewModel.SortOption = SearchResultsScreenViewModel.SortOption.NEAREST,
    var showAvailableOnly: Boolean = false,
    var taxPriceEnable: Boolean = false,
    var tagFilterWindow: Boolean = false,
    var priceProgressValue: Int = 100,
    var multiCurr: CurrencyType = CurrencyType.LOCAL,
    var filterSortByBrand: List<List<FilterSortByBrand>> = listOf(),
    var filterTags: List<FilterTagModel> = listOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = FilterModelCreator(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name and booleans as 1 or 0 ints, matching what the creator reads.
        parcel.writeString(sortOption.name)
        parcel.writeInt((if (showAvailableOnly) 1 else 0))
        parcel.writeInt((if (taxPriceEnable) 1 else 0))
        parcel.writeInt((if (tagFilterWindow) 1 else 0))
        parcel.writeInt(priceProgressValue)
        parcel.writeString(multiCurr.name)
        // The creator reads a count before each list, so writeAndIterate must write the size
        // before yielding items; each brand group writes its own count before its brands.
        for (sortBrands: List<FilterSortByBrand> in ParcelIteratorWriter.writeAndIterate(filterSortByBrand, parcel)) {
            for (sortBrand in ParcelIteratorWriter.writeAndIterate(sortBrands, parcel))
                sortBrand.writeToParcel(parcel, flags)
        }
        for (tag: FilterTagModel in ParcelIteratorWriter.writeAndIterate(filterTags, parcel)) {
            tag.writeToParcel(parcel, flags)
        }
    }
}
