/*
 * Maps a list index to transform(index, hotel at that index); an index outside the hotels list
 * throws.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel

class IndexedItemMapper(
    private val transform: (Int, CampaignHotel) -> Any,
    private val hotels: List<CampaignHotel>
) : (Int) -> Any {
  operator override fun invoke(index: Int): Any {
    return transform(index, hotels[index])
  }
}
