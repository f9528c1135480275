/*
 * Holds the hotel benefit options shown on a screen, tracks whether the user's edits differ from
 * the starting data, and submits the selected benefit ids. initialize must run first. It sets
 * aside the WW-branded option and stores the other options as both the fixed baseline and the live
 * list, along with the saved preferences. updateOption swaps an edited option into the live list
 * and recomputes hasChanges through isDirty. User actions and save results go to a Navigator,
 * which setNavigator must supply beforehand.
 */
package cn.syvizo.android.hhonors.core.account.myway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefitpref
import cn.syvizo.android.hhonors.core.bean.profile.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RequestHelper
import unnamed.getGuestId

class MyWayScreenViewModel: BaseScreenViewModel() {
    /**
     * Calling any on* method or submitPreferences before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    private val _options = MutableLiveData<List<HotelBenefitOption>>()
    val options: LiveData<List<HotelBenefitOption>> = _options
    /**
     * Saved preferences from initialize, read only through findPrefsByBrandCode as one of
     * isDirty's references.
     */
    private val benefitPrefs = MutableLiveData<List<Benefitpref>>()

    /**
     * Baseline copy of the non-WW options, kept unchanged by updateOption so isDirty can compare
     * against it.
     */
    private var filteredOptions: List<HotelBenefitOption>? = null
    var wwOption: HotelBenefitOption? = null
        private set

    interface Navigator {
        fun selectOption(item: HotelBenefitOption)
        fun closeWithResult()
        fun cancel()
        fun resetToDefaults()
        fun showLoading()
        suspend fun onSaveSuccess()
        suspend fun onSaveFailure()
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun onConfirm() {
        mNavigator.closeWithResult()
    }

    fun onCancel() {
        mNavigator.cancel()
    }

    fun onReset() {
        mNavigator.resetToDefaults()
    }

    fun onOptionSelected(item: HotelBenefitOption) {
        mNavigator.selectOption(item)
    }

    val hasChanges = MutableLiveData(false)

    /**
     * Entries are matched by brandCode. A null item matches options whose brandCode is null, and
     * mapNotNull then drops them. Both values are posted, so observers see them later on the main
     * thread.
     */
    fun updateOption(item: HotelBenefitOption?) {
        _options.postValue(
            getOptionsValue().mapNotNull { option ->
                if (option.brandCode == item?.brandCode) item else option
            }.also { items -> hasChanges.postValue(isDirty(items)) }
        )
    }

    fun findOptionByBrandCode(brandCode: String?): HotelBenefitOption? {
        return filteredOptions?.find { it.brandCode == brandCode }
    }

    /**
     * Returns null before any preferences are set, and an empty list when none match the brand.
     */
    fun findPrefsByBrandCode(brandCode: String?): List<Benefitpref>? {
        return benefitPrefs.value?.let {prefs ->
            prefs.filter { pref ->
                pref.brandCode == brandCode
            }
        }
    }

    fun getOptionsValue(): List<HotelBenefitOption> = _options.value ?: emptyList()

    fun hasNoOptions(): Boolean {
        return getOptionsValue().isEmpty()
    }

    /**
     * The WW check ignores case via uppercase, so "ww" is also split off. Both values are set
     * directly, so this must run on the main thread.
     */
    fun initialize(hotelBenefitOptions: List<HotelBenefitOption>?, benefitPrefs: List<Benefitpref>?) {
        // Filter out options with brand code "WW"
        filteredOptions = hotelBenefitOptions?.filter { option ->
            option.brandCode?.uppercase(Locale.getDefault()) != "WW"
        }

        // Find the option with brand code "WW"
        wwOption = hotelBenefitOptions?.find { it.brandCode?.uppercase(Locale.getDefault()) == "WW" }

        // Update _options with filtered list
        _options.value = filteredOptions
        this.benefitPrefs.value = benefitPrefs
    }

    /**
     * One differing option is enough to mark the whole list dirty.
     */
    private fun isDirty(items: List<HotelBenefitOption>) : Boolean {
        return if (items.isEmpty()) {
            false
        } else if (items.isEmpty()) {
            false
        } else {
            // Find any options that don't match
            items.any { option ->
                val serverOption = findOptionByBrandCode(option.brandCode)
                val serverPrefs = findPrefsByBrandCode(option.brandCode)?.map { it.benefitId } ?: emptyList()
                // Selected ids of the option, including nested benefits
                val optionPrefs = option.benefits
                    ?.flatMap { benefit ->
                        val ids = mutableListOf<Int>()

                        // Collects the benefit's own id if selected, plus selected nested ids. For
                        // example, benefit 1 selected with children 2 selected and 3 not gives [1,
                        // 2].
                        if (benefit.benefitId != null && benefit.selected) {
                            ids += benefit.benefitId
                        }

                        benefit.benefits
                            ?.filter { it.selected }
                            ?.mapNotNull { it.benefitId }
                            ?.let { ids += it }

                        ids
                    }
                    .orEmpty()
                    .sorted()
                // Selected ids of the server option, null when there is no server option
                val serverOptionPrefs = serverOption?.let { server ->
                    server.benefits
                        ?.flatMap { benefit ->
                            val ids = mutableListOf<Int>()

                            if (benefit.benefitId != null && benefit.selected) {
                                ids += benefit.benefitId
                            }

                            benefit.benefits
                                ?.filter { it.selected }
                                ?.mapNotNull { it.benefitId }
                                ?.let { ids += it }

                            ids
                        }
                        .orEmpty()
                        .sorted()
                }
                // When saved preferences exist for the brand, an option with nothing selected
                // counts as unchanged. Otherwise ids compare as sets, so saved [3, 5] against
                // selected [5, 3] is not dirty.
                if (serverPrefs.isNotEmpty()) {
                    if (optionPrefs.isEmpty()) {
                        false
                    } else {
                        optionPrefs.toSet() != serverPrefs.toSet()
                    }
                } else if (serverOptionPrefs != null && serverOptionPrefs.isNotEmpty() && optionPrefs.isEmpty()) {
                    false
                } else {
                    // With no baseline option, serverOptionPrefs is null and any set differs from
                    // null. An option whose brand is absent from the baseline therefore always
                    // reads as dirty.
                    optionPrefs.toSet() != serverOptionPrefs?.toSet()
                }
            }
        }
    }

    /**
     * Sends one input per selected id, top-level and nested alike, each tagged with its option's
     * brand code. Options with no benefits add nothing.
     */
    fun submitPreferences() {
        mNavigator.showLoading()
        viewModelScope.launch {
            val updatePrefs = getOptionsValue().flatMap { option ->
                option.benefits
                    ?.flatMap {  benefit ->
                        val ids = mutableListOf<Int>()

                        if (benefit.benefitId != null && benefit.selected) {
                            ids += benefit.benefitId
                        }

                        benefit.benefits
                            ?.filter { it.selected }
                            ?.mapNotNull { it.benefitId }
                            ?.let { ids += it }

                        ids
                    }
                    ?.sorted()
                    ?.map { GuestBenefitPreferencesInput(it, option.brandCode) }
                    .orEmpty()
            }
            // loading is switched on the Main dispatcher. A GraphQL error or a thrown exception
            // both end in onSaveFailure.
            executeRequest(updatePrefs, onData = {
                mNavigator.onSaveSuccess()
            }, onErrors = {
                mNavigator.onSaveFailure()
            }, preTry = {
                viewModelScope.launch(Dispatchers.Main) { loading.value = true }
            }, onCatch = {
                mNavigator.onSaveFailure()
            }, onFinal = {
                viewModelScope.launch(Dispatchers.Main) { loading.value = false }
            })
        }
    }

    /**
     * Runs in the view model scope's context. preTry runs first and onFinal runs last whatever the
     * outcome, so loading is cleared on success, error and exception alike.
     */
    suspend fun executeRequest(
        inputs: List<GuestBenefitPreferencesInput>,
        onData: suspend (() -> Unit) = {},
        onErrors: suspend (() -> Unit) = {},
        preTry: suspend (() -> Unit) = {},
        onCatch: suspend ((e: Exception) -> Unit) = { e: Exception -> },
        onFinal: suspend (() -> Unit) = {}
    ) = withContext(viewModelScope.coroutineContext) {
        preTry()
        try {
            val response = scope.updateBenefitPreferences(ioDispatcher.getGuestId(), inputs)
            // A response that carries GraphQL errors goes to onErrors without throwing, so onCatch
            // sees only thrown exceptions.
            if (RequestHelper.hasGraphQLErrors(response)) {
                onErrors()
            } else {
                onData()
            }
        } catch (e: Exception) {
            onCatch(e)
        } finally {
            onFinal()
        }
    }
}
