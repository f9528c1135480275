/*
 * Rebuilds a FilterModel from a Parcel by reading values in the order writeToParcel wrote them:
 * sort name, three flags, price value, currency name, then the counted brand groups and the
 * counted tags.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.os.Parcel
import android.os.Parcelable
import unnamed.CurrencyType
import unnamed.ParcelListReader

class FilterModelCreator(i: Int) : Parcelable.Creator<FilterModel> {
    constructor() : this(0)

    override fun newArray(size: Int): Array<FilterModel?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): FilterModel {
        // valueOf throws if the stored name is not a constant of the enum, and !! throws if the
        // string read is null.
        val sortOption =
            SearchResultsScreenViewModel.SortOption.valueOf(parcel.readString()!!)
        val showAvailableOnly = parcel.readInt() != 0
        val taxPriceEnable = parcel.readInt() != 0
        val tagFilterWindow = parcel.readInt() != 0
        val priceProgressValue = parcel.readInt()
        val multiCurr = CurrencyType.valueOf(parcel.readString()!!)
        val groupCount = parcel.readInt()
        val filterSortByBrand = ArrayList<List<FilterSortByBrand>>(groupCount)
        // For example, groups [[a, b], []] arrive as 2, then 2 followed by a and b, then 0, giving
        // two inner lists.
        repeat(groupCount) {
            val brandCount = parcel.readInt()
            val brands = ArrayList<FilterSortByBrand>(brandCount)
            var brandIndex = 0
            // The loop relies on addFromParcel returning the advanced index and ends only when
            // that index reaches brandCount; a count of zero reads nothing.
            while (brandIndex != brandCount) {
                brandIndex = ParcelListReader.addFromParcel(FilterSortByBrand.CREATOR, parcel, brands, brandIndex, 1)
            }
            filterSortByBrand.add(brands)
        }
        val tagCount = parcel.readInt()
        val tags = ArrayList<FilterTagModel>(tagCount)
        var tagIndex = 0
        // Tags use the same counted read as the brands.
        while (tagIndex != tagCount) {
            tagIndex = ParcelListReader.addFromParcel(FilterTagModel.CREATOR, parcel, tags, tagIndex, 1)
        }
        return FilterModel(
            sortOption,
            showAvailableOnly,
            taxPriceEnable,
            tagFilterWindow,
            priceProgressValue,
            multiCurr,
            filterSortByBrand,
            tags
        )
    }

    fun createArray(size: Int): Array<FilterModel?> {
        return arrayOfNulls(size)
    }
}
