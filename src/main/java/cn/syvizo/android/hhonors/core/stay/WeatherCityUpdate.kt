/*
 * Stores new weather for the hotel's city in the view model's cache, then posts the whole cache
 * map to weatherLiveData.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData

class WeatherCityUpdate(
  private val detail: HotelDetail?,
  private val model: StaysScreenViewModel
) {
  suspend operator fun invoke(weather: WeatherNowData) {
    // Nothing happens when the detail, address or city is null.
    detail?.address?.city?.let { city ->
      model.weatherCache[city] = weather
      model.weatherLiveData.postValue(model.weatherCache)
    }
  }
}
