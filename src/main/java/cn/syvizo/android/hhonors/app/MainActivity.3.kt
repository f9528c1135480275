package cn.syvizo.android.hhonors.app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import lib.mobile.android.shared.core.account.AccountScreenContract
import lib.mobile.android.shared.core.auth.AccessTokenReceiver
import lib.mobile.android.shared.core.base.AccountActivity
import lib.mobile.android.shared.core.base.AccountSettingViewModel
import lib.mobile.android.shared.core.deeplink.DeepLinkParser
import lib.mobile.android.shared.core.dialog.DialogController
import lib.mobile.android.shared.core.model.NavGraphIds
import lib.mobile.android.shared.core.model.WorkFailure
import lib.mobile.android.shared.core.popup.DialogData
import lib.mobile.android.shared.core.search.SearchParameters
import lib.mobile.android.shared.core.util.NullSafeInts
import lib.mobile.android.shared.databinding.MainBinding
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.worker.CancelledStaysWorker
import cn.syvizo.android.hhonors.core.worker.CityInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestPromotionWorker
import cn.syvizo.android.hhonors.core.worker.HolidayWorker
import cn.syvizo.android.hhonors.core.worker.HonorsTiersWorker
import cn.syvizo.android.hhonors.core.worker.PastStaysWorker
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener,
        AccountSettingViewModel.Listener, DialogController.Listener, FragmentManager.OnBackStackChangedListener,
        NavController.OnDestinationChangedListener, AccessTokenReceiver.Listener, AccountScreenContract {

    @h.b.a
    lateinit var mWorkManager: WorkManager

    private lateinit var mBinding: MainBinding

    override var navGraphId: Int = R.id.navGraphHome

    override fun enqueueSyncWork(showLoading: Boolean, includeOptional: Boolean, includeSearch: Boolean) {

        val holidayWorkRequest =
            OneTimeWorkRequestBuilder<HolidayWorker>().build()
        val cityInfoWorkRequest =
            OneTimeWorkRequestBuilder<CityInfoWorker>().build()
        val honorsTiersWorkRequest =
            OneTimeWorkRequestBuilder<HonorsTiersWorker>().build()
        val promotionWorkRequest =
            OneTimeWorkRequestBuilder<GuestPromotionWorker>().build()
        val pastStaysWorkRequest =
            OneTimeWorkRequestBuilder<PastStaysWorker>().build()
        val upcomingStaysWorkRequest =
            OneTimeWorkRequestBuilder<UpcomingStaysWorker>().build()
        val cancelledStaysWorkRequest =
            OneTimeWorkRequestBuilder<CancelledStaysWorker>().build()

        if (mvm.isLoggedIn()) {

            val guestInfoWorkRequest =
                OneTimeWorkRequestBuilder<GuestInfoWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        1L,
                        TimeUnit.SECONDS
                    )
                    .build()

            // REPLACE cancels any pending or running chain under this name before the new request
            // starts.
            mWorkManager.beginUniqueWork(
                "name_mandatory_guest_data",
                ExistingWorkPolicy.REPLACE,
                listOf(guestInfoWorkRequest)
            ).enqueue()

            // The optional guest data and the search data are only requested once the mandatory guest data succeeded
            mWorkManager.getWorkInfosForUniqueWorkLiveData("name_mandatory_guest_data")
                .observe(this, { mandatoryWorkInfoList ->
                    val isFinish =
                        mandatoryWorkInfoList.all { it.state == WorkInfo.State.SUCCEEDED }
                    // An empty work-info list also passes this check, because `all` is true for an
                    // empty list.
                    if (isFinish) {
                        if (includeOptional) {
                            mWorkManager.beginUniqueWork(
                                "name_optional_guest_data",
                                ExistingWorkPolicy.REPLACE,
                                listOf(
                                    promotionWorkRequest,
                                    pastStaysWorkRequest,
                                    upcomingStaysWorkRequest,
                                    cancelledStaysWorkRequest
                                )
                            ).enqueue()

                        }
                        if (includeSearch) {
                            mWorkManager.beginUniqueWork(
                                "name_search_data",
                                ExistingWorkPolicy.REPLACE,
                                listOf(
                                    holidayWorkRequest,
                                    cityInfoWorkRequest,
                                    honorsTiersWorkRequest,
                                )
                            ).enqueue()

                        }

                        // Passes true for each group that this call did not request.
                        cancelGuestDataWork(!includeOptional, !includeSearch)
                        hideLoading()
                    } else {
                        val isRunning = mandatoryWorkInfoList
                            .any { it.state == WorkInfo.State.RUNNING }

                        if (isRunning) {
                            if (showLoading) {
                                showLoading()
                            }
                        } else {
                            val isFailed =
                                mandatoryWorkInfoList.any { it.state == WorkInfo.State.FAILED }

                            if (isFailed) {

                                resetProgress()
                                // A missing failure cause falls back to UNKNOWN, so only workers
                                // that explicitly report TOKEN are treated as token failures.
                                val tokenFailure =
                                    mandatoryWorkInfoList
                                        .firstOrNull { workInfo ->
                                            workInfo.outputData.getInt(
                                                "int_failure_cause",
                                                WorkFailure.FailureCause.UNKNOWN.ordinal
                                            ) == WorkFailure.FailureCause.TOKEN.ordinal
                                        }

                                // A token failure gets no failure handling here, and loading is
                                // not hidden in that case.
                                if (tokenFailure == null) {
                                    hideSearchPlaceHolder()
                                    hideLoading()
                                    handleSyncFailure()
                                }
                            }
                        }
                    }
                })
        } else {

            mWorkManager.beginUniqueWork(
                "name_search_data",
                ExistingWorkPolicy.REPLACE,
                listOf(
                    holidayWorkRequest,
                    cityInfoWorkRequest,
                    honorsTiersWorkRequest
                )
            ).enqueue()

            // Loading is hidden in every state but RUNNING, including ENQUEUED, finished states
            // and an empty list.
            mWorkManager.getWorkInfosForUniqueWorkLiveData("name_search_data")
                .observe(this, { searchWorkInfoList ->
                    val isRunning = searchWorkInfoList.any { it ->
                        it.state == WorkInfo.State.RUNNING
                    }

                    if (isRunning) {
                        if (showLoading) {
                            showLoading()
                        }
                    } else {
                        hideLoading()
                    }
                })
        }

    }

    override fun getBaiduMapApiKey(): String {
        return getString(R.string.BAIDU_MAP_API_KEY)
    }

    override fun handleDeepLinkIntent() {
        markStep("dp9")
        val intent = getIntent()
        markStep("dp8")
        // Clearing the stored intent consumes the deep link, so a later call finds no intent and
        // returns early.
        setIntent(null)
        markStep("dp7")

        if (intent == null) return
        if (Intent.ACTION_VIEW != intent.action) return
        markStep("dp6")

        val uri: Uri = intent.data ?: return
        markStep("dp5")

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (DeepLinkParser.linkType(uri)) {
            NavGraphIds.DeepLink.LOGIN -> {
                // Deferred until the activity is resumed, so the tab switch and navigation run
                // only while the UI is active.
                lifecycleScope.launchWhenResumed {
                    // Outside the home graph, the back stack is reset to the home tab before the
                    // login action runs.
                    if (navGraphId != R.id.navGraphHome) {
                        popToStart(true)
                        selectHomeTab()
                    }

                    runWhenAuthenticated(NavigateToLoginAction(this@MainActivity))
                }
                return
            }
            else -> {

                // An absent stored group, promotion or corporate code is passed as an empty
                // string.
                val parameters = DeepLinkParser.parseSearchParameters(
                    uri.toString(),
                    mvm.preferences().getString(
                        "string_group_code",
                        ""
                    ),
                    mvm.preferences().getString(
                        "string_promotion_code",
                        ""
                    ),
                    mvm.preferences().getString(
                        "string_corporate_code",
                        ""
                    )

                )
                val customer: String? = DeepLinkParser.parseCustomer(uri)
                if (!customer.isNullOrBlank()) {
                    mvm.saveCustomer(customer)
                }
                popToSearch()
                // Null parameters fail this comparison and take the direct routing branch.
                if (parameters?.searchType == SearchParameters.SearchType.SCAN_CODE) {
                    markStep("dp0")

                    // With a known current location the search runs right away, otherwise the search dialog opens
                    if (isLocationAvailable() && mvm.location.value is Location
                        && (mvm.location.value as Location?)?.latitude is Double
                        && (mvm.location.value as Location?)?.longitude is Double
                    ) {
                        searchDialogViewModel.updateLocation(mvm.location.value!!)
                        resetAndRoute(parameters)

                    } else {
                        showSearchDialog(parameters)
                    }
                } else {
                    markStep("dp1")
                    resetAndRoute(parameters)
                }
                return
            }
        }
    }

    override fun getBaiduMapMcode(): String {
        return getString(R.string.BAIDU_MAP_MCODE)
    }

    override fun setDialogs(dialogs: Collection<DialogData>) {
        // Clearing first makes the given collection replace the queue rather than extend it.
        dialogQueue().clear()
        // `distinct` drops entries equal to an earlier one and keeps first-occurrence order.
        dialogQueue().addAll(dialogs.distinct())
        dialogQueue().showNext()
    }

    override fun getCurrentDestinationId(): Int {
        return NullSafeInts.orZero(mNavController.currentDestination?.id)
    }

    override fun showDialog(dialog: Dialog) {
        displayDialog(dialog)
    }

    override fun hideSearchPlaceHolder() {
        mBinding.searchPlaceHolder.visibility = View.GONE
        // Resets any horizontal offset so the placeholder does not keep a shifted position the
        // next time it is shown.
        mBinding.searchPlaceHolder.translationX = 0f
        // Callers that hide the placeholder also end up on the search destination.
        popToSearch()
    }

    override fun <T> setSavedStateValue(destinationId: Int, key: String, value: T) {
        // The Navigation library throws if the destination is not on the back stack.
        mNavController.getBackStackEntry(destinationId).savedStateHandle.set(key, value)
    }

    override fun getGoogleMapApiKey(): String {
        return getString(R.string.GOOGLE_MAP_API_KEY)
    }

    override fun getLocationManager(): LocationManager {
        return getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun setStatusBarColorRes(colorResId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    override fun getWechatAppId(): String {
        return getString(R.string.WECHAT_APP_ID)
    }

    override fun setBackgroundRes(drawableResId: Int) {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, drawableResId))
    }

    /**
     * Switches to the main thread because it touches views and the nav controller, so it can be
     * called from any dispatcher.
     */
    override suspend fun selectAccountTab() = withContext(Dispatchers.Main) {
        // Index 2 is the third item of the bottom navigation menu, so the account tab has to stay
        // in that position.
        mBinding.navigation.menu.getItem(2).isChecked = true
        mNavController.navigate(R.id.navGraphAccount)
    }
}
