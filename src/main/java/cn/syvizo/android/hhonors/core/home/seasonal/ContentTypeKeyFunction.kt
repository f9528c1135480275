package cn.syvizo.android.hhonors.core.home.seasonal

import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel

class ContentTypeKeyFunction(
    private val hotels: List<CampaignHotel>
) : (Int) -> Any {
  operator override fun invoke(index: Int): Any {
    // Every hotel row shares the same content type
    hotels[index]
    return "LIST_TYPE_HOTEL_CARD"
  }
}
