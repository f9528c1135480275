package app.hhonors.android.common.core.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenViewModel
import kotlinx.coroutines.launch

/**
 * The legacy destination picker's pages: it loads the cities that the domestic and overseas tabs
 * list, remembers the tab shown, and acts on where a picked city came from.
 */
class SearchLocationScreenPresenter(
    private val fragment: Fragment,
    private val viewModel: SearchLocationScreenViewModel,
) {
    /** The cities of the tabs; empty until they are loaded. */
    val cities = MutableLiveData<List<CitiesQuery.City>>(emptyList())

    var selectedTab = 0
        private set

    fun loadInitialData() {
        fragment.lifecycleScope.launch {
            try {
                ApiManager.getInstance().fetchCities().takeUnless { it.hasErrors() }?.data()?.cities()?.let { cities.value = it }
            } catch (e: Exception) {
                viewModel.loadState.value = unnamed.LoadState.NETWORK_ISSUE
            }
        }
    }

    fun selectTab(position: Int) {
        selectedTab = position
    }

    /** Turning location on starts the picker's current-location sequence. */
    fun setLocationEnabled(enabled: Boolean) {
        if (enabled) viewModel.showLoading()
    }

    /** A city is picked: the text typed before is cleared. */
    fun resetSelection() = viewModel.clearSearchText()
}
