/*
 * Backs a location search screen. Typed text is debounced and sent as a suggestion query, and the
 * resulting list or failure state is published through LiveData. Picked suggestions, places and
 * cities are posted, and some are saved to the Realm store. A navigator must be set with
 * setNavigator before any method that uses it, since the field is lateinit. The Realm instance
 * feeds the recent, city and favorite lists and is closed in onCleared.
 */
package cn.syvizo.android.hhonors.search.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery.City
import app.android.shared.lib.core.model.LiveStays
import app.android.shared.lib.core.model.LocationItem
import app.android.shared.lib.core.model.SearchResult
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import unnamed.LoadState
import app.android.shared.lib.ui.origin.OriginType
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The defaults apply only when the caller passes nothing. Whichever Realm is used here is the one
 * closed in onCleared.
 */
class SearchLocationScreenViewModel @Inject constructor(
    private val mApiManager: ApiManager = ApiManager.getInstance(),
    private val mRealm: Realm = Realm.getDefaultInstance()
) : BaseScreenViewModel() {

    interface SearchNavigator {
        fun goBack()

        fun returnWithOrigin(origin: OriginType)

        fun openMapPicker()

        fun showError()

        /** The keyboard shows or hides: the space kept below the suggestions for it goes or comes back. */
        suspend fun collapseSuggestionSpace()

        suspend fun expandSuggestionSpace()
    }

    /**
     * Calling clearSearch, selectCityFrom, closeScreen or openCurrentLocation before setNavigator
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: SearchNavigator

    /** How the last suggestion fetch ended. */
    val loadState = MutableLiveData<LoadState>()

    /** Each value starts the picker's current-location sequence; it is the base model's loading state. */
    val isLoading: LiveData<Boolean> get() = loading

    private val sayt = MutableLiveData<SAYTQuery.Sayt>()
    val sayts: LiveData<SAYTQuery.Sayt> get() = sayt

    private val selectedItem = MutableLiveData<LocationItem>()
    val selectedLocation: LiveData<LocationItem> get() = selectedItem

    private val selectedCity = MutableLiveData<City>()
    val selectedCities: LiveData<City> get() = selectedCity

    private val originCity = MutableLiveData<City>()
    val originCities: LiveData<City> get() = originCity

    private val results = MutableLiveData<List<SAYTQuery.Sayt>>()
    val searchResults: LiveData<List<SAYTQuery.Sayt>> get() = results

    val recent: LiveStays<LocationItem> = HolidayStorage.recentItems(mRealm)

    val searchText = MutableLiveData<String>()
    val hasFocus = MutableLiveData(false)
    val hasText = MutableLiveData(false)

    val cities: LiveStays<SearchResult> = HolidayStorage.recentCities(mRealm)
    val favorites: LiveStays<SearchResult> = HolidayStorage.favoriteCities(mRealm)

    fun clearSearch() {
        searchText.postValue("")
        results.postValue(null)
        // Cancelling every child of viewModelScope drops a pending debounced query, so a late
        // response cannot refill the list after it was cleared.
        viewModelScope.coroutineContext.cancelChildren()
        mNavigator.goBack()
    }

    fun selectCity(city: City) {
        selectedCity.postValue(city)
    }

    fun selectCityFrom(city: City, origin: OriginType) {
        originCity.postValue(city)
        // The city is posted first, then the navigator is asked to leave the screen with the given
        // origin type.
        mNavigator.returnWithOrigin(origin)
    }

    fun clearHistory() {
        HolidayStorage.clearHistory(mRealm)
    }

    fun clearSearchText() {
        searchText.postValue("")
    }

    fun selectItem(item: LocationItem) {
        selectedItem.postValue(item)
        // Besides publishing the pick, the item is stored, which is what the recent list reads
        // from.
        HolidayStorage.saveLocation(mRealm, item)
    }

    fun showLoading() {
        loading.postValue(true)
    }

    fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Whitespace-only input counts as no text, both for this flag and for the branch below.
        hasText.postValue(s.isNotBlank())
        // Each change cancels the previous pending job, so only text left unchanged for 500 ms is
        // queried. Typing "par" quickly starts three jobs, but only the one for "par" outlives its
        // delay.
        viewModelScope.coroutineContext.cancelChildren()
        if (s.isNotBlank()) {
            viewModelScope.launch(Dispatchers.Main) {
                // Debounce typing before querying suggestions
                delay(500L)
                fetchSuggestions(s.toString())
            }
        } else {
            // Blank text clears the suggestions without any network call.
            results.postValue(null)
        }
    }

    fun setFocused(isFocused: Boolean) {
        hasFocus.postValue(isFocused)
    }

    fun closeScreen() {
        mNavigator.goBack()
    }

    fun selectSayt(item: SAYTQuery.Sayt) {
        sayt.postValue(item)
        HolidayStorage.saveSayt(mRealm, item)
    }

    fun openCurrentLocation() {
        mNavigator.openMapPicker()
    }

    /**
     * A response with errors and a thrown exception both end as LoadState.DEFAULT, and in those
     * cases results keep their previous value. On success, results may be posted as null if the
     * response carries no data.
     */
    suspend fun fetchSuggestions(searchText: String) {
        try {
            val res = mApiManager.getSayt(searchText)
            if (res.hasErrors()) {
                loadState.postValue(LoadState.DEFAULT)
            } else {
                val ss = res.data()
                results.postValue(ss?.sayt())
            }
        } catch (e: Exception) {
            loadState.postValue(LoadState.DEFAULT)
        }
    }

    fun setNavigator(navigator: SearchNavigator) {
        mNavigator = navigator
    }

    override fun onCleared() {
        // The Realm is closed before the base class is cleared, so the lists built from it should
        // not be read after this point.
        mRealm.close()
        super.onCleared()
    }
}
