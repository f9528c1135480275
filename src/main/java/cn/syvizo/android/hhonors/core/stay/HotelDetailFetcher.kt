/*
 * Fetches one hotel's detail by GraphQL and caches any non-null hotel in the view model's
 * hotelDetailCache under its id. Any caught exception, or a missing body or data, yields null and
 * leaves the cache untouched.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import unnamed.GraphQlQueries
import unnamed.isHotelListPageCacheEnabled

class HotelDetailFetcher(
  private val hotelId: String,
  private val model: StaysScreenViewModel
) {
  suspend operator fun invoke(): HotelDetail? {
    return try {
      val response = GraphQlQueries.getInstance().getHotelDetail2(
        hotelId,
        model.mainDispatcher.isHotelListPageCacheEnabled()
      )
      response.body()?.data?.hotel
    } catch (e: Exception) {
      null
    }?.also { hotel ->
      model.hotelDetailCache[hotelId] = hotel
    }.also {
      // This runs on success, null data and caught exceptions alike, so the request entry for this
      // id is always reset to null.
      model.hotelDetailRequests[hotelId] = null
    }
  }
}
