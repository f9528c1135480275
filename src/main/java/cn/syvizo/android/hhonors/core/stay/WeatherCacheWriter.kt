/*
 * Stores the fetched weather, possibly null, under the hotel's city and does nothing when the
 * hotel, address or city is null.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData

fun WeatherCacheWriter(
    weatherData: WeatherNowData?,
    hotelDetail: HotelDetail?,
    viewModel: StaysScreenViewModel,
) {
    hotelDetail?.address?.city?.let { city ->
        viewModel.weatherCache.put(city, weatherData)
    }
}
