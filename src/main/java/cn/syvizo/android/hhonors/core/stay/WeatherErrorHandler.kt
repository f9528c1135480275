/*
 * When fetching weather fails, stores null under the hotel's city; without a city, nothing is
 * stored.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

fun WeatherErrorHandler(
    error: Exception,
    hotelDetail: HotelDetail?,
    viewModel: StaysScreenViewModel,
) {
    hotelDetail?.address?.city?.let { city ->
        viewModel.weatherCache.put(city, null)
    }
}
