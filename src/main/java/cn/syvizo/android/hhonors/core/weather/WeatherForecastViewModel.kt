/*
 * Loads weather for one coordinate pair and publishes each outcome as a Resource in one of two
 * LiveData fields. Each load method first sets its LiveData to CampaignLoadingStarted. It then
 * runs a request through RequestHelper.launchInViewModel and stores Success, FailDataNone or
 * FailException. Once the forecast succeeds, later forecast calls do nothing. Current weather can
 * be requested again whenever no request for it is running.
 */
package cn.syvizo.android.hhonors.core.weather

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.weather.WeatherForecastData
import cn.syvizo.android.hhonors.core.bean.weather.WeatherForecastGeoData
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success

class WeatherForecastViewModel : BaseScreenViewModel() {

    /**
     * Both fields start as Empty, so neither guard blocks the first call.
     */
    val weatherNowLiveData = MutableLiveData<Resource<WeatherNowData>>(Empty)
    val forecastLiveData = MutableLiveData<Resource<List<WeatherForecastGeoData>>>(Empty)

    fun loadForecast(latitude: Double, longitude: Double) {
        // Skip while a request is running or once a forecast has been loaded
        if (forecastLiveData.value is CampaignLoadingStarted || forecastLiveData.value is Success<*>) return
        forecastLiveData.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                val weatherResponse =
                    scope.getWeatherForecast(lat = latitude, lng = longitude).body()
                weatherResponse?.data
            }, success = { it: WeatherForecastData? ->
                if (it != null) {
                    val weatherForecasts: List<WeatherForecastGeoData>? = it.weatherForecast
                    // A null or empty forecast list is stored as FailDataNone rather than Success,
                    // so a later loadForecast call can retry.
                    if (weatherForecasts != null && weatherForecasts.isNotEmpty()) {
                        forecastLiveData.value = Success(weatherForecasts)
                    } else {
                        forecastLiveData.value = FailDataNone()
                    }
                } else {
                    forecastLiveData.value = FailDataNone()
                }
            }, error = { e: Exception ->
                forecastLiveData.value = FailException(e)
            })
    }

    fun loadWeatherNow(latitude: Double, longitude: Double) {
        // Unlike loadForecast, a stored Success does not stop this call, so the current weather
        // can be refreshed.
        if (weatherNowLiveData.value is CampaignLoadingStarted) return
        weatherNowLiveData.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                scope.getWeatherNow(lat = latitude, lng = longitude).body()?.data
            }, success = { it: WeatherNowData? ->
                if (it != null) {
                    weatherNowLiveData.value = Success(it)
                } else {
                    weatherNowLiveData.value = FailDataNone()
                }
            }, error = { e: Exception ->
                weatherNowLiveData.value = FailException(e)
            })
    }
}
