/*
 * After a weather error, sets the hotel's city to null in the shared cache and reposts the map.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

class WeatherErrorUpdate(
  private val detail: HotelDetail?,
  private val model: StaysScreenViewModel
) {
  suspend operator fun invoke(e: Exception) {
    detail?.address?.city?.let { city ->
      model.weatherCache[city] = null
      // postValue allows calling from a background thread.
      model.weatherLiveData.postValue(model.weatherCache)
    }
  }
}
