package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import unnamed.AccountHelper
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.CampaignLoadingStarted
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.GuestProfileStore
import unnamed.LoadJob
import unnamed.LocationUtils
import unnamed.Success

class StaysScreenViewModel : BaseScreenViewModel() {
    var upcomingStaysJob: LoadJob? = null

    var checkinStatusState: LoadJob? = null

    val weatherLiveData = MutableLiveData<Map<String, WeatherNowData>>()
    val weatherCache: MutableMap<String, WeatherNowData> = mutableMapOf()

    var lastArrivalAt: String? = null

    val uiState: StayScreenState = StayScreenState()
    val repository: GuestProfileStore = AuthTokenProvider.getGuestProfileStore()

    fun getSelectedCity() = lastArrivalAt

    fun loadCancelledStays() {
        // Skips the request when logged out or while a load is already in progress, so repeated
        // calls never stack requests.
        if (!AccountHelper.getInstance().isLoggedIn() || uiState.cancelledStaysResult.value is CampaignLoadingStarted) {
            return
        }
        uiState.cancelledStaysResult.value = CampaignLoadingStarted
        launchInViewModel(
            request = {
                val response = scope.queryCancelledStays(CacheStore.getGuestId(ioDispatcher))
                response.body()?.data
            },
            onSuccess = { result ->
                val cancelledStays = result?.guestStays
                if (!cancelledStays.isNullOrEmpty()) {
                    // Stays without a confirmation number are grouped under the empty-string key;
                    // for example, stays A, A and null give {"A": 2 stays, "": 1 stay}.
                    val grouped = cancelledStays.groupByTo(mutableMapOf()) { it.confNumber ?: "" }
                    uiState.cancelledStaysResult.value = Success(grouped)
                } else {
                    uiState.cancelledStaysResult.value = FailDataNone()
                }
                checkinStatusState = null
            },
            onFailure = { error ->
                uiState.cancelledStaysResult.value = FailException(error)
                checkinStatusState = null
            }
        )
    }

    /**
     * 加载目的地天气数据
     */
    fun loadWeather(upcomingStay: UpcomingStay) {
        val hotel = upcomingStay.hotel
        val city = hotel?.address?.city

        // 清除指定城市的缓存，准备加载新数据
        city?.let { cityName ->
            weatherCache.remove(cityName)
            // Posts the same mutable map instance, so observers see this city's entry gone until
            // the new result arrives.
            weatherLiveData.postValue(weatherCache)
        }

        // 获取坐标
        val coordinates = hotel?.let { LocationUtils.getCoordinates(it) } ?: Pair(0.0, 0.0)
        // Without a hotel the request still goes out with (0.0, 0.0).
        val (latitude, longitude) = coordinates

        // 调用天气API
        launchInViewModel(
            request = {
                val response = scope.getWeatherNow(
                    latitude = latitude,
                    longitude = longitude,
                )
                val result = response.body()?.data
                result
            },
            onSuccess = { result ->
                val cityName = hotel?.address?.city
                if (cityName != null && result != null) {
                    // The city is read again when the result arrives, and the cache is written
                    // only when both the city and the result are non-null.
                    weatherCache[cityName] = result
                    weatherLiveData.postValue(weatherCache)
                }
            },
            onFailure = {
                hotel?.address?.city?.let { cityName ->
                    weatherCache.remove(cityName)
                    weatherLiveData.postValue(weatherCache)
                }
            },
        )
    }

    suspend fun loadCoBrand(fromFirst: Boolean) {
        try {
            val result = scope.queryCoBrand()
            uiState.coBrandCom.value = Success(result.body()?.data?.cobrand?.bocom)
        } catch (e: Exception) {
            when {
                // A failure on the first load, or after an earlier failure, is shown as an error;
                // a failed refresh after other states becomes FailDataNone instead.
                fromFirst || uiState.coBrandCom.value is FailException -> {
                    uiState.coBrandCom.value = FailException(e)
                }
                else -> {
                    uiState.coBrandCom.value = FailDataNone()
                }
            }
        }
    }

    suspend fun loadDidiPartnership() {
        try {
            val result = scope.getDidiPartnership()
            uiState.didiPartnership.value =
                result.body()?.data?.didiPartnership
        } catch (e: Exception) {
            // Any exception clears the partnership to null.
            uiState.didiPartnership.value = null
        }
    }

    companion object {
        // Set when the upcoming stays must be reloaded with force on the next consume.
        var pendingForceRefresh: Boolean = false

        fun isForceRefresh(): Boolean {
            return pendingForceRefresh
        }

        fun setForceRefresh(value: Boolean) {
            pendingForceRefresh = value
        }

        fun consumeForceRefresh(screenModel: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                // The flag is reset before reloading, so one request triggers exactly one forced
                // reload.
                pendingForceRefresh = false
                screenModel.loadUpcomingStays(isForce = true)
            }
        }
    }
}
