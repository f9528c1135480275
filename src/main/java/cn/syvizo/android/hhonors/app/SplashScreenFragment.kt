/*
 * Runs a splash screen that waits for view-model data, may show a banner ad with a circular
 * countdown, and then navigates into the home graph. onStart starts loading the data. onResume
 * attaches four LiveData observers and onPause removes them again. The banner observer picks a
 * banner and loads it with Glide; when the image is ready, the countdown starts. The countdown
 * ending, a skip, a load failure or missing data each lead to navigateToHome. These paths run as
 * children of the shared job, and each path cancels the others' children before it starts, so a
 * stale countdown or delayed navigation does not fire as well.
 */
package cn.syvizo.android.hhonors.app

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import unnamed.Tracker
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.util.LinkChecker
import cn.syvizo.android.hhonors.core.util.ChannelConfig
import cn.syvizo.android.hhonors.core.util.HotelLocationChecker
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import unnamed.SplashScreenBinding
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.forceupgrade.Alert
import cn.syvizo.android.hhonors.core.graphql.home.AlertsQuery
import cn.syvizo.android.hhonors.core.graphql.home.BannersQuery
import cn.syvizo.android.hhonors.core.graphql.home.CampaignPromotionsQuery
import cn.syvizo.android.hhonors.core.graphql.home.HomeContentQuery
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.CropTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Implements the view model's Navigator, registered in onViewCreated, so the view model can call
 * openHome and openLanding.
 */
class SplashScreenFragment : BaseFragment2(), SplashScreenViewModel.Navigator {

    private val viewModel by viewModels<SplashScreenViewModel> { viewModelFactory }
    private lateinit var binding: SplashScreenBinding
    /**
     * Lazy because the host activity is only reachable once the fragment is attached.
     */
    private val tracker: Tracker by lazy {
        requireHostActivity().appComponent().tracker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireHostActivity().also {
            // Registration happens only when the host activity reports that it needs it.
            if (it.needsSplashRegistration()) {
                it.registerSplashFragment(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_splash_screen, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the job itself, not just its children, so a later launch(job) would start
        // already cancelled; the Glide listener swaps in a fresh Job for that reason.
        job.cancel()
    }

    override fun onPause() {
        super.onPause()
        removeDataObservers()
    }

    override fun onResume() {
        super.onResume()
        // LiveData redelivers its latest value to a re-attached observer, which can restart the
        // banner flow; cancelling first keeps an old countdown from running beside the new one.
        job.cancelChildren()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        requireHostActivity().checkDeviceSecurity(withCheckFreeze = true, withCheckRoot = true)
        // Runs on every start, so the observers attached in onResume receive fresh values.
        viewModel.loadAllData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            setPackageInfo(packageInfo())
            setNavigator(this@SplashScreenFragment)
            binding.setViewModel(this)
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    /**
     * Navigates only when LinkChecker accepts the banner link, and passes that link on; the ad
     * click is tracked even when no navigation happens.
     */
    override fun openHome() {
        if (LinkChecker.isValid(link)) {
            job.cancelChildren()
            // Unlike navigateToHome, this path does not force a login.
            requireHostActivity().setHomeNavigationOptions(forceLogin = false, forceToNavigateMemberArea = true, forceToHome = true)
            requireHostActivity().finishSplash()
            findNavController().navigate(
                R.id.action_splashScreenFragment_to_navGraphHome,
                bundleOf("alerts" to viewModel.alerts.value?.alerts()?.map {
                    Alert.from(it)
                }, "link" to link)
            )
        }
        tracker.trackAdClick(countdownSeconds, adUrl)
    }

    override fun openLanding() {
        // Tracks the skip with the seconds elapsed so far, then drops any running countdown and
        // navigates at once.
        tracker.trackSkip(countdownSeconds, adUrl)
        job.cancelChildren()
        lifecycleScope.launch(job) {
            navigateToHome(null)
        }
    }

    // Emits 0..steps, pausing for [waiting] ms after each value.
    suspend fun tickFlow(steps: Int, waiting: Long): Flow<Int> = withContext(Dispatchers.Default) {
        // The flow is cold, so its body runs in the collector's context, not on
        // Dispatchers.Default; for steps = 3 it emits 0, 1, 2, 3 with a delay after each.
        flow {
            var step = 0
            while (step <= steps) {
                emit(step)
                step++
                delay(waiting)
            }
        }
    }

    /**
     * waiting is in seconds, for example 3 becomes a 3000 ms delay; null navigates without
     * waiting.
     */
    suspend fun navigateToHome(waiting: Int? = null) {
        if (waiting != null) {
            delay((waiting * 1000).toLong())
        }
        tracker.trackEnterHome(
            countdownSeconds,
            adUrl
        )
        requireHostActivity().setHomeNavigationOptions(
            forceLogin = true,
            forceToNavigateMemberArea = true,
            forceToHome = true
        )
        requireHostActivity().finishSplash()
        // Carries only the alerts and no link, so home opens without the ad's destination.
        findNavController().navigate(
            R.id.action_splashScreenFragment_to_navGraphHome,
            bundleOf("alerts" to viewModel.alerts.value?.alerts()?.map {
                Alert.from(it)
            }), null
        )
    }

    /**
     * countdown is in seconds; null returns without navigating, so the other observers or paths
     * must lead home.
     */
    suspend fun runCountdown(countdown: Int?) {
        if (countdown == null) return
        val threshold = 100
        // For countdown = 5, total = 500 ticks of 10 ms, about five seconds, and each tick adds
        // 0.72 degrees of sweep.
        val total = countdown * threshold
        val sweepPer = 360f / total
        tickFlow(total, 10L).collect { step ->
            logDebug("step $step")
            // Whole seconds elapsed, for example step 250 gives 2; the trackers report this value.
            countdownSeconds = step / threshold
            when (step) {
                // The last tick draws a full circle and "0s" before navigating; the first tick
                // shows the skip button and the starting label.
                total -> {
                    with(binding) {
                        countdownView.setSweepAngle(360f)
                        countdownView.setText("0s")
                    }
                    navigateToHome()
                }
                0 -> binding.apply {
                    skip.isVisible = true
                    countdownView.setText("${countdown}s")
                    countdownView.isVisible = true
                }
                else -> {
                    // The label changes once per 100 ticks, for example step 200 with countdown 5
                    // shows "3s".
                    if (step % threshold == 0) {
                        binding.countdownView.setText("${countdown - countdownSeconds}s")
                    }
                    binding.countdownView.setSweepAngle(sweepPer * step)
                }
            }
        }
    }

    /**
     * Set from the chosen banner; openHome and the home-content observer read it.
     */
    private var link: String? = null
    private var countdownSeconds = 0
    private var adUrl = ""
    /**
     * Parent of every navigation and countdown coroutine; it is replaced only inside the Glide
     * listener.
     */
    private var job: Job = Job()

    private val bannersObserver by lazy {
        Observer<BannersQuery.Data?> { d ->
            job.cancelChildren()
            // Keeps banners whose channel, lowercased and trimmed, is supported, then takes the
            // one with the lowest bannerPriority; null data or no match gives null.
            val b = ChannelConfig.supportedChannels().let {
                d?.banners()?.filter { banner ->
                    it.contains(banner.channel()?.lowercase(Locale.ENGLISH)?.trim())
                }?.minByOrNull { banner -> HotelLocationChecker.bannerPriority(banner) }
            }
            if (b == null) {
                lifecycleScope.launch(job) {
                    // Missing data navigates at once, while data with no usable banner waits three
                    // seconds first.
                    navigateToHome(if (d == null) null else 3)
                }
            } else {
                // Falls back to an empty string so the trackers always get a non-null URL.
                adUrl = b.mediaUrl() ?: ""
                link = b.link()
                binding.apply {
                    ad.isVisible = true
                    with(requireContext()) {
                        val target = b.mediaUrl()
                        Glide.with(this@SplashScreenFragment).load(target).transform(
                            CropTransformation(
                                ScreenUtils.screenWidth(this),
                                ScreenUtils.screenHeight(this),
                                CropTransformation.CropType.TOP
                            )
                        ).listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A job cancelled in onDestroyView or already completed would make
                                // the launch below die immediately, so a new Job is created first.
                                if (job.isCancelled) {
                                    job = Job()
                                }
                                if (job.isCompleted) {
                                    job = Job()
                                }
                                // Uses the main dispatcher because the countdown updates views on
                                // every tick.
                                lifecycleScope.launch(job.plus(Dispatchers.Main)) {
                                    runCountdown(b.countDown())
                                }
                                // Returning false lets Glide go on to place the drawable into
                                // binding.ad.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed ad image skips the countdown and goes home without
                                // delay.
                                lifecycleScope.launch(job) {
                                    navigateToHome()
                                }
                                return false
                            }
                        })
                            .into(binding.ad)
                    }
                }
            }
        }
    }

    private val homeContentObserver by lazy {
        Observer<HomeContentQuery.Data?> { c ->
            if (c is HomeContentQuery.Data) {
                c.promotions()?.forEach {
                    Glide.with(this).load(it.listImageUrl()).preload()
                    Glide.with(this).load(it.homePageImageUrl()).preload()
                }
                c.topCities()?.forEach {
                    Glide.with(this).load(it.homePageImageUrl()).preload()
                }
            } else if (LinkChecker.isValid(link).not()) {
                job.cancelChildren()
                lifecycleScope.launch(job) {
                    navigateToHome(if (c == null) null else 3)
                }
            }
        }
    }

    private val campaignObserver by lazy {
        // Preloads every banner image of each campaign promotion into Glide's cache.
        Observer<CampaignPromotionsQuery.Data> { c ->
            c.campaignPromotions()?.forEach {
                with(Glide.with(this)) {
                    load(it.heroBanner()).preload()
                    load(it.footerBanner()).preload()
                    load(it.floatBanner()).preload()
                    load(it.heroBanner()).preload()
                    load(it.horizontalBanner()).preload()
                }
            }
        }
    }

    private val alertsObserver by lazy {
        // A null alerts value is treated as a load failure: a dialog that cannot be dismissed
        // picks a network or unknown error message from connectivity, and its button closes the
        // activity.
        Observer<AlertsQuery.Data?> {
            if (it == null) {
                val activity = requireHostActivity()
                activity.openMessageDialog(activity) {
                    content(if (activity.networkMonitor().isConnected().value == true) R.string.error_unknown else R.string.error_network)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                    onPositive { _, _ ->
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner; the lazy observers are single instances, so removeDataObservers
     * can detach exactly these.
     */
    private fun observeData() {
        viewModel.alerts.observe(viewLifecycleOwner, alertsObserver)
        viewModel.banners.observe(viewLifecycleOwner, bannersObserver)
        viewModel.homeContent.observe(viewLifecycleOwner, homeContentObserver)
        viewModel.campaignPromotions.observe(viewLifecycleOwner, campaignObserver)
    }

    /**
     * Detaching while paused stops navigation or countdowns from starting in the background.
     */
    private fun removeDataObservers() {
        viewModel.alerts.removeObserver(alertsObserver)
        viewModel.banners.removeObserver(bannersObserver)
        viewModel.homeContent.removeObserver(homeContentObserver)
        viewModel.campaignPromotions.removeObserver(campaignObserver)
    }
}
