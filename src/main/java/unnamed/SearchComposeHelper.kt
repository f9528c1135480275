package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.guest.SearchGuestRoomNumberPickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity
import cn.syvizo.android.hhonors.core.search.rate.SearchRateCodeScreenDialogFragment
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchLocationArguments
import unnamed.LocationPermissionHelper.hasLocationPermission

/**
 * Runs the search form for its host (the full-screen activity or the bottom sheet): it follows the
 * search arguments of SearchHelper, opens the location, date, room and special-rate pickers, and
 * starts the search. [onDismiss] closes a bottom sheet; without it the host activity finishes.
 */
class SearchComposeHelper(
    private val activity: CoreBaseActivity,
    private val onDismiss: (() -> Unit)?,
    private val isBottomSheet: Boolean,
) {
    private val argumentsLiveData = MutableLiveData<SearchArguments>()
    private val locationLiveData = MutableLiveData<String>()

    private val argumentsObserver = Observer<SearchArguments> { arguments ->
        argumentsLiveData.value = arguments
        locationLiveData.value = arguments.getSearchQueryDisplayText(activity, true, activity.hasLocationPermission())
    }

    /** Follows the search arguments for as long as the host activity lives. */
    fun attach() {
        SearchHelper.getInstance().observeArguments(activity, argumentsObserver)
    }

    @Composable
    fun Content() {
        SearchFormScreen(
            argumentsLiveData = argumentsLiveData,
            locationLiveData = locationLiveData,
            isBottomSheet = isBottomSheet,
            onClick = ::close,
            onLocationClick = { SearchLocationScreenActivity.start(activity) },
            onDateClick = { SearchDatePickerScreenActivity.start(activity) },
            onRoomClick = { SearchGuestRoomNumberPickerScreenActivity.launch(activity) },
            onSpecialRateClick = ::openSpecialRates,
            onSearchClick = ::search,
        )
    }

    private fun close() {
        onDismiss?.invoke() ?: activity.finish()
    }

    private fun openSpecialRates() {
        SearchRateCodeScreenDialogFragment {}.showSearchDialog(
            activity.supportFragmentManager,
            AnalyticsPage.SEARCH_FORM_PAGE,
            SearchRateCodeScreenDialogFragment.TAG,
        )
    }

    private fun search() {
        val arguments = SearchHelper.getInstance().getArguments()
        // A location search asks for the current fix itself; other searches need a destination.
        if (arguments is SearchLocationArguments || arguments.isValidToSearch()) {
            SearchHelper.getInstance().openSearchResults(activity)
        }
    }
}
