package cn.syvizo.android.hhonors.core.search.result

/** A copy of the brand groups whose entries are copies too, so editing it leaves these untouched. */
fun List<List<FilterSortByBrand>>.deepCopy(): List<List<FilterSortByBrand>> = map { group -> group.map { it.copy() } }
