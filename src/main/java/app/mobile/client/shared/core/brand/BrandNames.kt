package app.mobile.client.shared.core.brand

import unnamed.BrandResourceMapper

/** The display names of the brands that the app knows, in the brands' sort order. */
object BrandNames {

    // Every two-letter code is looked up; unknown codes come back with order 9999 and are dropped.
    private val names by lazy {
        ('a'..'z').flatMap { first -> ('a'..'z').map { "$first$it" } }
            .map { BrandResourceMapper.getBrandSortInfo(it) }
            .filter { it.order != 9999 }
            .sortedBy { it.order }
            .map { it.name }
            .distinct()
    }

    fun names(): List<String> = names
}
