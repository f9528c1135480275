/*
 * Adapts a two-argument key function to the index-only key lambda that LazyListScope.items
 * expects, looking the item up by index.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

class IndexedItemProvider(
    private val function: (Int, HotelDetail) -> Any,
    private val list: List<HotelDetail>
) {
    fun provideItem(index: Int): Any = function(index, list[index])
}
