/*
 * Drives a location search screen. Typed text updates keyword and hasText and, after a short
 * delay, fetches autocomplete predictions that are written to both the predictions LiveData and
 * the suggestions field of the UI state flow. History and popular cities come from the repository
 * and are merged into that same state. Screen actions go through mNavigator, which setNavigator
 * must assign before any method that uses it runs, or the lateinit access throws.
 */
package cn.syvizo.android.hhonors.core.search.picker.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FailException
import unnamed.PopularCitiesHolder
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.SearchLocationUiState
import unnamed.SearchRepository
import unnamed.SearchRepositoryProvider
import unnamed.ServiceHolder
import unnamed.StabilityMarker
import unnamed.Success

class SearchLocationScreenViewModel : BaseScreenViewModel() {

    val popularCitiesHolder = PopularCitiesHolder()

    lateinit var mNavigator: SearchLocationScreenViewModel.Navigator

    private val repository: SearchRepository = SearchRepositoryProvider.provide()

    /**
     * Suggestions start as Empty, so nothing is shown until the first search or prediction update.
     */
    private val uiState = MutableStateFlow(SearchLocationUiState(suggestions = StabilityMarker.Empty))

    val flowState: StateFlow<SearchLocationUiState> = uiState.asStateFlow()

    val predictions = MutableLiveData<List<Prediction>?>()
    val keyword = MutableLiveData<String>()

    val focused = MutableLiveData(false)
    val hasText = MutableLiveData(false)
    val loading2 = MutableLiveData(false)

    /**
     * Cancelling the scope's children stops any delayed autocomplete job that has not yet fired,
     * so it cannot refill suggestions after the clear.
     */
    fun clearSearch() {
        keyword.value = ""
        predictions.postValue(null)
        updatePredictions(null)
        viewModelScope.coroutineContext.cancelChildren()
        mNavigator.normalize()
    }

    fun clearKeyword() {
        keyword.value = ""
    }

    /**
     * The keyword is trimmed first, so a null or whitespace-only keyword such as "  " becomes ""
     * and no search is triggered.
     */
    fun submitSearch() {
        val query = keyword.value?.trim() ?: ""
        if (query.isNotEmpty()) {
            mNavigator.search(query)
        }
    }

    /**
     * A one-character entry such as "a" cancels any pending lookup but launches none, leaving the
     * current suggestions as they are. Blank text clears the suggestions.
     */
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        hasText.postValue((text.isNotBlank()))

        keyword.value = text.toString()
        // Debounce: drop any pending search before scheduling a new one
        viewModelScope.coroutineContext.cancelChildren()
        if (text.isNotBlank()) {
            if (text.length >= 2) {
                viewModelScope.launch(ServiceHolder.tertiaryService) {
                    // Any keystroke within these 500 ms cancels this coroutine before the request
                    // is made, so only the last text typed in a pause is searched.
                    delay(500L)
                    searchAutoComplete(text.toString())
                }
            }
        } else {
            updatePredictions(null)
        }
    }

    fun onFocusChanged(isFocused: Boolean) {
        this.focused.value = isFocused
    }

    fun onNavigateBack() {
        mNavigator.normalize()
    }

    fun onClose() {
        mNavigator.close()
    }

    fun setNavigator(navigator: SearchLocationScreenViewModel.Navigator) {
        this.mNavigator = navigator
    }

    fun resetState() {
        uiState.update { it.copy(histories = repository.histories) }
    }

    /**
     * Any non-null list, even an empty one, becomes Success. Null becomes Empty.
     */
    fun updatePredictions(predictions: List<Prediction>?) {
        this.predictions.value = predictions
        uiState.update {
            it.copy(
                suggestions = when (predictions) {
                    is List<Prediction> -> Success(predictions)
                    else -> StabilityMarker.Empty
                }
            )
        }
    }

    /**
     * Suggestions move to loading before the request. A null response body leads to
     * updatePredictions(null), which gives Empty, and a failure stores the error wrapped in
     * FailException.
     */
    fun searchAutoComplete(keyword: String) {
        uiState.update { it.copy(suggestions = Resource.loading) }
        RequestHelper.launchInViewModel(this, request = {
            scope.searchAutoComplete(keyword).body()
        }, success = {
            updatePredictions(it?.predictions)
        }, error = {
            uiState.update { state ->
                state.copy(suggestions = FailException(it))
            }
        })
    }

    /**
     * On success, the places of the first collection are used, or an empty list if there are none.
     * The holder ends at Success(true) in both the success and the error branch, so it signals
     * completion rather than a successful load.
     */
    fun loadPopularCities() {
        popularCitiesHolder.state.value = Resource.loading
        RequestHelper.launchInViewModel(
            this,
            request = {
                scope.getPopularCities().body()?.data
            },
            success = {
                val popular = it?.collectionsOfPoiPlaces?.firstOrNull()?.places
                    ?: emptyList()
                repository.popular = popular
                uiState.update { state ->
                    state.copy(
                        histories = repository.histories,
                        popular = popular
                    )
                }
                popularCitiesHolder.state.value = Success(true)
            },
            error = {
                uiState.update { state -> state.copy(histories = repository.histories, popular = null) }
                popularCitiesHolder.state.value = Success(true)
            }
        )
    }

    /**
     * Histories stay null until resetState reads them from the repository again.
     */
    fun clearSelection() {
        repository.selection = null
        uiState.update { it.copy(histories = null) }
    }

    interface Navigator {
        fun goBack()

        fun normalize()

        fun close()

        fun search(keyword: String)
    }

}
