/*
 * Fetches current weather using the location pair's values in order and returns the response
 * body's data, or null when there is no body.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData

suspend fun WeatherFetcher(
    viewModel: StaysScreenViewModel,
    location: Pair<Double, Double>,
): WeatherNowData? {
    val response = viewModel.scope.getWeatherNow(
        location.first,
        location.second,
    )
    return response.body()?.data
}
