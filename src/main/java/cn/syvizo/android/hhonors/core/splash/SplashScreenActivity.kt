/*
 * Runs the startup splash: it starts the config and home-layout fetches, then shows policy terms,
 * maintenance or upgrade notices and an optional marketing image ad before opening MainActivity.
 * Two LiveData streams from SplashScreenViewModel drive the flow. The policy result decides which
 * dialogs come first and when requestSplashAd is called, and the ads stream feeds loadMarketingAd.
 * That method applies per-ad view caps kept as a JSON counter in the default store; then Glide
 * loads the image and MarketingImageListener calls back into showAd or navigateToMain.
 */
package cn.syvizo.android.hhonors.core.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivityCViewCapTimeCourse
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivityLocalCounter
import cn.syvizo.android.hhonors.core.bean.startup.MarketingData
import cn.syvizo.android.hhonors.core.forceupgrade.ForceUpgradeBottomSheetFragment
import cn.syvizo.android.hhonors.core.forceupgrade.MaintenanceNotice
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import unnamed.Analytics
import unnamed.Failure
import unnamed.FragmentSplashScreenBinding
import unnamed.Idle
import unnamed.LaunchState
import unnamed.Loading
import unnamed.PolicyCheckResult
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.ScaledCropTransformation
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import unnamed.NoticesAndTerms
import unnamed.StartupReporter
import unnamed.StartupStage
import unnamed.Stores
import unnamed.Success
import unnamed.getMarketingCounter
import unnamed.handleResponse
import unnamed.setClickListener
import unnamed.setMarketingCounter
import unnamed.throttleClicks

class SplashScreenActivity : CoreBaseActivity() {

    lateinit var mBinding: FragmentSplashScreenBinding

    var adId: Int = 0

    /**
     * Time course picked in loadMarketingAd; navigateToMain copies its name and times into the
     * stored counter. It stays null when no course covers the current time.
     */
    var currentCourse: MarketingActivityCViewCapTimeCourse? = null

    /**
     * Countdown tick that showAd creates and that reposts itself. It is kept so navigateToMain and
     * onDestroy can remove it from the root view's queue.
     */
    var countdownTask: Runnable? = null

    /**
     * Created on first access in observeViewModel from this activity's own store, default factory
     * and default creation extras, so it lives as long as the activity's ViewModelStore.
     */
    private val viewModel: SplashScreenViewModel by ViewModelLazy(
        SplashScreenViewModel::class,
        ViewModelStoreProvider2(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher starts this activity into a task that already holds other activities,
        // it finishes before inflating anything, so the existing task shows instead of a second
        // splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }
        val binding = DataBindingUtil.inflate<FragmentSplashScreenBinding>(
            layoutInflater, R.layout.fragment_splash_screen, null, false
        )
        mBinding = binding
        setContentView(binding.root)
        // Observers are attached before the fetches start, so their results have a receiver from
        // the first emission.
        observeViewModel()
        HomeScreenViewModel.fetchLayout(viewModel.viewModelScope)
        HomeScreenViewModel.fetchCtaResources()
        viewModel.fetchStartupConfig()
        viewModel.scheduleNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that navigateToMain reads KEY_DEEP_LINK from the newest
        // launch rather than the first.
        setIntent(intent)
    }

    override fun onDestroy() {
        countdownTask?.let { mBinding.root.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun observeViewModel() {
        // Clears the recommended-upgrade flag first; showMaintenanceNotices sets it again only
        // when a recommendedUpgrade notice arrives.
        RecommendedUpgradeHolder.getInstance().updateRecommendedUpgrade(false)
        viewModel.getSplashState().policyVersionAndAlerts.observe(
            this,
            LiveDataObserver { response: Resource<NoticesAndTerms> -> handleAdResult(response) }
        )
        viewModel.getSplashState().ads.observe(
            this,
            LiveDataObserver { response: Resource<MarketingActivity> -> handleMarketingResult(response) }
        )
    }

    private fun handleAdResult(response: Resource<NoticesAndTerms>) {
        // Routes the policy-and-notices result through handleState below; on failure, the error
        // dialog's callback finishes the activity.
        response.handleState(this, { finish() }) { config -> handlePolicyResult(config) }
    }

    private fun handleMarketingResult(response: Resource<MarketingActivity>) {
        response.handleResponse(this, { finish() }) { adsActivity -> loadMarketingAd(adsActivity) }
    }

    private fun handlePolicyResult(config: NoticesAndTerms) {
        val notices = config.maintenanceNotices
        val policyCheck = PolicyCheckResult.from(config.policy)
        // A policy that must be shown comes first and carries the notices along to show after
        // confirmation. Notices come next, and with neither the ad is requested at once. The
        // startup stage is reported here only for the last two branches; for the first, the
        // dialog's confirm callback reports it.
        if (policyCheck.shouldShow) {
            showPolicyAlert(policyCheck.terms, notices)
        } else if (notices.isNotEmpty()) {
            showMaintenanceNotices(notices)
            StartupReporter.report(StartupStage.current())
        } else {
            viewModel.requestSplashAd()
            StartupReporter.report(StartupStage.current())
        }
    }

    fun <T> Resource<out T>.handleState(
        activity: CoreBaseActivity,
        failedDialogCb: () -> Unit = {},
        successCb: (T) -> Unit
    ) {
        // Idle changes nothing. Loading shows loading, and Success hides it before calling
        // successCb. Failure shows the error dialog and then hides loading.
        if (this !is Idle) {
            when (this) {
                is Loading -> activity.showLoading()
                is Success -> {
                    activity.hideLoading()
                    successCb(data)
                }
                is Failure -> {
                    throwable.handleError(activity, failedDialogCb)
                    activity.hideLoading()
                }
                else -> activity.hideLoading()
            }
        }
    }

    fun Throwable.handleError(baseNewActivity: CoreBaseActivity, dialogCb: () -> Unit) {
        // SocketTimeoutException is a subclass of IOException, so it is tested inside this branch.
        // Timeouts get the timeout dialog, other I/O failures get the network dialog and anything
        // else gets the general one.
        if (this is IOException) {
            if (this is SocketTimeoutException) {
                baseNewActivity.showTimeoutErrorMd(dialogCb)
                return
            }
            baseNewActivity.showNetworkErrorMd(dialogCb, R.string.error_unknown)
            return
        }
        baseNewActivity.showGeneralErrorMd(dialogCb)
    }

    private fun loadMarketingAd(adsActivity: MarketingActivity) {
        val data = adsActivity.data
        val assetUrl = data?.assetUrl
        // With no data or an empty assetUrl, the cap checks are skipped and the load below still
        // runs, which leaves the outcome to MarketingImageListener.
        if (data != null && !assetUrl.isNullOrEmpty()) {
            val viewCapRule = data.viewCapRule
            if (viewCapRule != null) {
                var counter: MarketingActivityLocalCounter?
                try {
                    // The counter is stored as JSON, and a parse error leaves it null. A null
                    // counter also fails the identity check below unless name, id and campaignName
                    // are all null.
                    counter = Gson().fromJson(
                        Stores.defaultStore().getMarketingCounter(),
                        MarketingActivityLocalCounter::class.java
                    )
                    // A stored counter for a different ad is discarded
                    if (counter?.marketingName != adsActivity.name
                        || counter?.marketingId != adsActivity.id
                        || counter?.campaignName != adsActivity.campaignName
                    ) {
                        Stores.defaultStore().setMarketingCounter("")
                        counter = null
                    }
                } catch (e: Exception) {
                    counter = null
                }
                // Skips the ad only when displayToEngagedUsers is explicitly false and the counter
                // records a click; null in either field lets the ad through. Example: false
                // together with isClickAd true goes to navigateToMain with fromSkip.
                if (viewCapRule.displayToEngagedUsers != false || counter?.isClickAd != true) {
                    val viewCapTimeCourse = viewCapRule.viewCapTimeCourse
                    if (!viewCapTimeCourse.isNullOrEmpty()) {
                        val time = Date().time
                        // The quoted 'Z' is matched as literal text and not read as a zone, so
                        // parsing uses the formatter's default time zone before the shift.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val list = viewCapTimeCourse.filter { course ->
                            !course.startTime.isNullOrEmpty() && !course.endTime.isNullOrEmpty()
                        }
                        // Parsed times are shifted by 8 hours
                        val course = list.firstOrNull { item ->
                            var start = 0L
                            // A time that fails to parse stays 0 with no shift. An unparseable end
                            // time therefore never matches, and an unparseable start time matches
                            // any moment up to the end.
                            try {
                                start = (format.parse(item.startTime ?: "")?.time ?: 0L) + 28800000L
                            } catch (e: Exception) {
                            }
                            var end = 0L
                            try {
                                end = (format.parse(item.endTime ?: "")?.time ?: 0L) + 28800000L
                            } catch (e: Exception) {
                            }
                            start <= time && time <= end
                        }
                        currentCourse = course
                        if (course != null) {
                            // A counter from another time course is cleared, and the ad is shown
                            // without a cap check.
                            if (counter != null && !counter.timeCourseName.isNullOrEmpty()
                                && course.name != counter.timeCourseName
                            ) {
                                Stores.defaultStore().setMarketingCounter("")
                            } else {
                                val cap = course.viewCap
                                // A missing stored count is treated as 0. Example: a cap of 3 with
                                // a stored viewCap of 3 skips the ad. A stored viewCap of 2 shows
                                // it, and a non-click exit then raises the count to 3.
                                if (cap != null && (counter?.viewCap ?: 0) >= cap) {
                                    navigateToMain(adsActivity, fromSkip = true)
                                    return
                                }
                            }
                        } else {
                            val upcomingCourse = list.firstOrNull { item ->
                                var start = 0L
                                try {
                                    start = (format.parse(item.startTime ?: "")?.time ?: 0L) + 28800000L
                                } catch (e: Exception) {
                                }
                                time < start
                            }
                            val expiredCourse = list.firstOrNull { item ->
                                var end = 0L
                                try {
                                    end = (format.parse(item.endTime ?: "")?.time ?: 0L) + 28800000L
                                } catch (e: Exception) {
                                }
                                time > end
                            }
                        }
                    }
                } else {
                    navigateToMain(adsActivity, fromSkip = true)
                    return
                }
            }
        }
        // Reached when no cap rule skipped the ad. The impression is tracked and the image view is
        // made visible before the image has loaded.
        Analytics.getInstance().tracker.trackAdShown(adsActivity.campaignName ?: "")
        mBinding.adImage.visibility = View.VISIBLE
        // The image is cropped to the screen size, anchored at the top. MarketingImageListener
        // gets this activity, the ad and its data so it can continue once loading ends.
        Glide.with(this).load(assetUrl)
            .transform(
                ScaledCropTransformation(
                    ScreenUtils.screenWidth(this),
                    ScreenUtils.screenHeight(this),
                    ScaledCropTransformation.Gravity.TOP
                )
            )
            .listener(MarketingImageListener(this, adsActivity, data))
            .into(mBinding.adImage)
    }

    fun navigateToMain(
        adsActivity: MarketingActivity,
        adDeepLink: String = "",
        fromCountDown: Boolean = false,
        fromImageLoadFailed: Boolean = false,
        fromIgnore: Boolean = false,
        fromSkip: Boolean = false
    ) {
        if (countdownTask != null) {
            mBinding.root.removeCallbacks(countdownTask)
        }
        // Navigation waits for a successful policy result. Otherwise the call only stops the
        // countdown, and the splash stays open.
        if (viewModel.getSplashState().policyVersionAndAlerts.value is Success<*>) {
            // Calls that are neither skips nor image failures update the stored counter when ad
            // data is present, such as a finished countdown or a click.
            if (!fromSkip && !fromImageLoadFailed && adsActivity.data != null) {
                val course = currentCourse
                var counter: MarketingActivityLocalCounter? = null
                try {
                    counter = Gson().fromJson(
                        Stores.defaultStore().getMarketingCounter(),
                        MarketingActivityLocalCounter::class.java
                    )
                } catch (e: Exception) {
                }
                if (counter == null) {
                    counter = MarketingActivityLocalCounter()
                }
                if (course != null) {
                    counter.startTime = course.startTime
                    counter.endTime = course.endTime
                    counter.timeCourseName = course.name
                }
                counter.marketingId = adsActivity.id
                counter.marketingName = adsActivity.name
                counter.campaignName = adsActivity.campaignName
                // A click marks the ad as engaged without counting a view; any other recorded exit
                // adds one view. Example: a viewCap of 2 becomes 3 after a finished countdown.
                if (adDeepLink.isNotEmpty()) {
                    counter.isClickAd = true
                } else {
                    counter.viewCap = (counter.viewCap ?: 0) + 1
                }
                Stores.defaultStore().setMarketingCounter(Gson().toJson(counter))
            }
            if (adDeepLink.isNotEmpty()) {
                MainActivity.start(this, adDeepLink)
            } else {
                MainActivity.start(this, intent.getStringExtra(KEY_DEEP_LINK))
            }
            LaunchState.splashShown = true
            finish()
        }
    }

    fun showMaintenanceNotices(maintenanceNotices: List<MaintenanceNotice>) {
        // Every recommendedUpgrade notice sets the holder's flag and confirm URL, even one that is
        // filtered out because its version was dismissed within the last day.
        val visibleNotices = maintenanceNotices.filter { notice ->
            val type = notice.type.toString()
            if (type == "recommendedUpgrade") {
                RecommendedUpgradeHolder.getInstance().updateRecommendedUpgrade(true)
                RecommendedUpgradeHolder.getInstance().confirmUrl = notice.confirmUrl ?: ""
            }
            !(type == "recommendedUpgrade" && isUpgradeDismissedToday(notice.version.toString()))
        }
        // Upgrade-type notices confirm by opening the upgrade bottom sheet, and other types
        // confirm by moving on to the ad. Dismissing a recommendedUpgrade moves on to the ad,
        // while dismissing any other type finishes the activity.
        val dialogs = visibleNotices.map { notice ->
            val onConfirm: (MaintenanceNotice) -> Unit = when (notice.type) {
                "forceUpgrade", "recommendedUpgrade", "osUpgrade" -> { item -> showForceUpgradeDialog(item) }
                else -> { _ -> onRecommendedSkip() }
            }
            notice.toMd(this, onConfirm) { onUpgradeDismissed(notice) }
        }
        val list = ArrayList(dialogs)
        if (list.isNotEmpty()) {
            setDialogList(list)
            return
        }
        viewModel.requestSplashAd()
    }

    private fun showForceUpgradeDialog(notice: MaintenanceNotice) {
        ForceUpgradeBottomSheetFragment.show(notice, supportFragmentManager)
    }

    private fun onRecommendedSkip() {
        viewModel.requestSplashAd()
    }

    private fun onUpgradeDismissed(notice: MaintenanceNotice) {
        // Only a recommendedUpgrade can be dismissed without closing the splash.
        if (notice.type.toString() != "recommendedUpgrade") {
            finish()
        } else {
            viewModel.requestSplashAd()
        }
    }

    /**
     * Show policy dialog UI and handle navigation to the seasonal hotel landing page.
     */
    fun showPolicyAlert(terms: List<PiplTermData>, alerts: List<MaintenanceNotice>) {
        // showNow adds the dialog synchronously. The first callback continues to the notices or
        // the ad and reports the startup stage; the second opens the landing page with the terms
        // and finishes the splash.
        NewSupportPolicyDialog.create(
            terms,
            {
                if (alerts.isNotEmpty()) {
                    showMaintenanceNotices(alerts)
                } else {
                    viewModel.requestSplashAd()
                }
                StartupReporter.report(StartupStage.current())
            },
            {
                SeasonalHotelLandingPageActivity.start(this, "CC_IF_HAVE", ArrayList(terms))
                finish()
            }
        ).showNow(supportFragmentManager, "NewPolicyAlert")
    }

    /**
     * Check if the time stored for this version lies within the last day.
     */
    fun isUpgradeDismissedToday(version: String): Boolean {
        // The version string is the preference key, and the value is an ISO local date-time. A
        // missing, empty or unparseable value reads as not dismissed.
        val savedTime = (Stores.defaultStore() as PreferenceStore).getString(version, "")
        if (savedTime.length != 0) {
            try {
                val now = LocalDateTime.now()
                val saved = LocalDateTime.parse(savedTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                // Both ends are inclusive, so a time saved at 10:00 counts until 10:00 the next
                // day. A saved time in the future gives false.
                if (now >= saved && now <= saved.plusDays(1L)) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * Start the ad countdown and set up click handling.
     */
    fun showAd(ad: MarketingData, adsActivity: MarketingActivity) {
        // With no countdown value, nothing is set up: no ticks, no click or skip handling and no
        // automatic navigation.
        val countDown = ad.countDown
        if (countDown != null) {
            var elapsed = 0
            // Each tick shows the remaining seconds and then widens the ring. Example: a countDown
            // of 3 gives a step of 120. The ticks show 3s, 2s and 1s with sweeps of 120, 240 and
            // 360, and the third tick tracks completion and navigates.
            val step = 360.0f / countDown
            countdownTask = Runnable {
                mBinding.skipButton.visibility = View.VISIBLE
                mBinding.countdownView.visibility = View.VISIBLE
                mBinding.countdownView.setText("${countDown - elapsed}s")
                elapsed++
                mBinding.countdownView.setSweepAngle(step * elapsed)
                if (elapsed == countDown) {
                    mBinding.countdownView.setSweepAngle(360.0f)
                    Analytics.getInstance().tracker.trackAdCountdownFinished(adId, ad.assetUrl ?: "")
                    navigateToMain(adsActivity, fromCountDown = true)
                    return@Runnable
                }
                // Reached only when countDown is 0 or less. The first tick then ends on 0s and
                // stops without navigating.
                if (elapsed > countDown) {
                    mBinding.countdownView.setText("0s")
                    return@Runnable
                }
                // Reposts the property, which holds this same Runnable, one second later.
                mBinding.root.postDelayed(countdownTask, 1000L)
            }
            mBinding.root.post(countdownTask)
            mBinding.countdownView.setOnClickListener { }
            // A click with a non-empty clickUrl passes it as adDeepLink. That marks the ad as
            // clicked in the counter and opens MainActivity with the link.
            mBinding.adImage.setClickListener { _ ->
                val clickUrl = ad.clickUrl
                if (!clickUrl.isNullOrEmpty()) {
                    Analytics.getInstance().tracker.trackAdClick(adsActivity.campaignInternalTrackingCode ?: "")
                    navigateToMain(adsActivity, clickUrl)
                }
            }
            mBinding.skipButton.throttleClicks(lifecycleScope, 1000L) { _ ->
                Analytics.getInstance().tracker.trackAdSkipped(adId, ad.assetUrl ?: "")
                // Skipping passes fromSkip, so the stored counter is left unchanged.
                navigateToMain(adsActivity, fromSkip = true)
            }
        }
    }

    companion object {
        const val KEY_DEEP_LINK = "KEY_DEEP_LINK"

        fun startWithDeepLink(context: Context, deepLink: String? = null) {
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.putExtra(KEY_DEEP_LINK, deepLink)
            // NEW_TASK with CLEAR_TASK removes the existing task's activities before the splash
            // starts. The deep link travels in KEY_DEEP_LINK until navigateToMain forwards it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }
    }
}
