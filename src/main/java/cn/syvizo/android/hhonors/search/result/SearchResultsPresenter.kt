package cn.syvizo.android.hhonors.search.result

import android.util.Log
import cn.syvizo.android.hhonors.core.model.SearchParameters

/** Which filter of the results screen changed. */
object FilterTracking {
    enum class Type { PRICE, AVAILABILITY }
}

/**
 * The analytics of the legacy search results screen: the results shown, the sort and filter popups
 * and the map. Events are written to the log; no analytics service is contacted.
 */
class SearchResultsPresenter {

    private fun track(event: String, parameters: SearchParameters?, sortOrder: String) =
        Log.d("SearchResults", "$event ${parameters?.typeAsAnalyticsString()} ${parameters?.analyticsDateString} $sortOrder")

    fun load(parameters: SearchParameters?, sortOrder: String) = track("results", parameters, sortOrder)

    fun sort(parameters: SearchParameters?, sortOrder: String) = track("sort click", parameters, sortOrder)

    fun resort(parameters: SearchParameters?, sortOrder: String) = track("sort changed", parameters, sortOrder)

    fun filter(parameters: SearchParameters?, sortOrder: String) = track("filter click", parameters, sortOrder)

    fun filterChanged(parameters: SearchParameters?, sortOrder: String, type: FilterTracking.Type) =
        track("filter changed $type", parameters, sortOrder)

    fun showMapView(parameters: SearchParameters?, sortOrder: String) = track("map view", parameters, sortOrder)
}
