/*
 * Supplies a content type for each index of the lazy row; every index yields null.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

class ItemTypeProvider(
    private val list: List<HotelDetail>
) {
    fun provideType(index: Int): Any? {
        val item = list[index]
        return null
    }
}
