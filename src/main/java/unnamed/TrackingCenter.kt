package unnamed

import android.app.Activity
import android.util.Log
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper

/**
 * The search results screen's analytics events (written to the log, as the app's other trackers
 * do) and its one navigation: switching the search to a city.
 */
class TrackingCenter private constructor() {

    class SearchTracker {
        /** The filters whose use is reported, under the names the events carry. */
        enum class FilterEvent {
            POINT_FLASH,
            ALI_PREAUTH,
            PARKING,
            DK,
            EV_CHARGING,
            RESORT,
            CONNECTING_ROOMS,
            PET_FRIENDLY,
        }

        fun trackMapView(arguments: SearchArguments, sort: String) = log("map view $arguments sort=$sort")
        fun trackMapSwipe() = log("map swipe")
        fun trackMapButtonClick() = log("map button click")
        fun trackPamEnabled(arguments: SearchArguments, sort: String) = log("points and money on $arguments sort=$sort")
        fun trackCurrency(currency: CurrencyType?) = log("currency $currency")
        fun trackFilter(filter: String, value: String? = null) = log("filter $filter $value")
    }

    class HotelTracker {
        fun trackFlexibleCalendar() = log("flexible calendar")
    }

    class Navigator {
        /** Makes [city] the searched place; screens observing the search arguments search again. */
        fun openCity(activity: Activity, city: String?) {
            if (!city.isNullOrEmpty()) SearchHelper.getInstance().setCity(city)
        }
    }

    val search = SearchTracker()
    val hotel = HotelTracker()
    val navigator = Navigator()

    companion object {
        private const val TAG = "TrackingCenter"
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackingCenter() }

        @JvmStatic
        fun getInstance(): TrackingCenter = single

        private fun log(event: String) {
            Log.i(TAG, event)
        }
    }
}
