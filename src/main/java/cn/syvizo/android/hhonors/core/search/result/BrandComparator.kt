package cn.syvizo.android.hhonors.core.search.result

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

/**
 * Orders hotels by the position of their lowercased brand code in [brands];
 * hotels without a brand code, or with an unlisted one, come first.
 */
class BrandComparator(private val brands: List<String>) : Comparator<HotelDetail> {
    override fun compare(o1: HotelDetail, o2: HotelDetail): Int {
        val brandCode1 = o1.brandCode
        val brandPos1 =
            if (brandCode1.isNullOrEmpty()) -1 else brands.indexOf(brandCode1.lowercase())

        val brandCode2 = o2.brandCode
        val brandPos2 =
            if (brandCode2.isNullOrEmpty()) -1 else brands.indexOf(brandCode2.lowercase())

        // Example with brands ["a", "b"]: "B" gives 1, "x" and null give -1, so those two tie.
        return compareValues(brandPos1, brandPos2)
    }
}
