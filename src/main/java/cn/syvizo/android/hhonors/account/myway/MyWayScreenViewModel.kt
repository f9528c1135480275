package cn.syvizo.android.hhonors.account.myway

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.account.AccountRepository
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.type.GuestBenefitPreferencesInput
import di.annotation.FieldInjection
import kotlinx.coroutines.launch

class MyWayScreenViewModel @FieldInjection constructor(private val repo: AccountRepository = AccountRepository.getInstance()) : BaseScreenViewModel() {

    /**
     * The screen, set through setNavigator while it exists and released when it is destroyed; a
     * save callback that comes with no screen shows nothing.
     */
    private var navigator: Navigator? = null

    /**
     * Holds the working copy of the options, seeded from the repository when first used; the init
     * block forces that first read.
     */
    private val repoOptions by lazy { MutableLiveData(repo.currentBenefitOptions()) }
    val benefitOptions = MutableLiveData<List<HotelBenefitOptionItem>>(emptyList())
    val bottomNavigationBarLiveData = MutableLiveData(false)

    init {
        // These observers are not tied to any lifecycle. Each new option list is mirrored to
        // benefitOptions, and loading is set from whether the repository reports unsaved changes.
        repoOptions.observeForever {
            benefitOptions.postValue(it)
            loading.postValue(repo.hasChanges(it))
        }

        // A change in either saved stream re-reads the current options from the repository.
        repo.savedBenefitPreferences().observeForever {
            d("saved benefit prefs $it")
            refreshBenefits()
        }

        repo.savedBenefits().observeForever {
            d("saved benefits $it")
            refreshBenefits()
        }
    }

    fun cancelSelection() {
        navigator?.cancel()
    }

    fun showHelp() {
        navigator?.showDialog()
    }

    fun openItemDetail(item: HotelBenefitOptionItem) {
        navigator?.openBenefitDetail(item)
    }

    fun closeScreen() {
        navigator?.goBack()
    }

    fun saveBenefitPreferences() {
        // Progress is shown at once, before the coroutine builds and sends the inputs.
        navigator?.showProgress()

        viewModelScope.launch {
            // Each brand yields one input per selected id, covering both benefits and their
            // sub-benefits, sorted per brand. Example: benefit 3 selected with sub-benefits 5
            // (unselected) and 7 (selected) gives ids [3, 7]. Null ids are dropped, and no
            // options means an empty list is sent.
            val inputs = repoOptions.value.orEmpty().map { item ->
                item.benefits.orEmpty().map {
                    listOfNotNull(
                        it.benefitId?.takeIf { _ -> it.selected },
                        *it.benefits.orEmpty()
                            .map { benefit -> benefit.benefitId?.takeIf { _ -> benefit.selected } }
                            .toTypedArray()
                    )
                }.flatten().sorted().map { benefitId: Int ->
                    // one preference input per selected benefit or sub-benefit id
                    GuestBenefitPreferencesInput.builder()
                        .brandCode(item.brandCode)
                        .benefitId(benefitId)
                        .benefitGroup("blah")
                        .benefitValue("blah")
                        .build()
                }
            }.flatten()

            // An error shows the failure dialog and success the saved one; onStart sets the shared
            // loading state, and onFinally sets it back from whether unsaved changes remain.
            repo.saveBenefits(inputs,
                onClose = {
                    navigator?.leaveScreen()
                },
                onError = {
                    navigator?.showSaveFailure()
                },
                onStart = {
                    loadingState().postValue(true)
                },
                onSuccess = {
                    navigator?.submitPreferences()
                },
                onFinally = {
                    loadingState().postValue(repo.hasChanges(repoOptions.value))
                })
        }
    }

    private fun loadingState() = loading

    fun refreshBenefits() {
        repoOptions.postValue(repo.currentBenefitOptions())
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    /**
     * The brand code is the key: every item with the same code is replaced, and an unknown code
     * leaves the list unchanged.
     */
    fun selectItem(item: HotelBenefitOptionItem) {
        d("select item $item")
        val updated = repoOptions.value.orEmpty().map { if (it.brandCode == item.brandCode) item else it }
        if (Looper.myLooper() == Looper.getMainLooper()) repoOptions.value = updated else repoOptions.postValue(updated)
    }

    /**
     * Repository state is cleared before the base class finishes its own teardown.
     */
    override fun onCleared() {
        repo.clear()
        super.onCleared()
    }

    interface Navigator {
        fun cancel()
        suspend fun submitPreferences()
        suspend fun showSaveFailure()
        fun showDialog()
        fun showProgress()
        fun goBack()
        suspend fun leaveScreen()
        fun openBenefitDetail(item: HotelBenefitOptionItem)
    }

}
