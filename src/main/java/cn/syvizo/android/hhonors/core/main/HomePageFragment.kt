/*
 * Drives the home screen: a RecyclerView whose items are typed payloads, plus floating entries for
 * a door-key flow and a campaign icon. The list starts with two fixed items and is rebuilt from
 * the shared view model's home layout LiveData, where each known layout child type may add one
 * item, in layout order. Other observers (guest, visit history, upcoming stays, search arguments)
 * find their item by its numeric type, change it in place and notify the adapter.
 * refreshHomeLayout re-posts the current layout so the whole list is rebuilt. While resumed, a
 * main-thread handler calls tickCallback every 5 seconds.
 */
package cn.syvizo.android.hhonors.core.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.startup.MarketingDataCampaignImage
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.web.jsBridge.UnlpJsBridgeWebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import unnamed.AccountHelper
import unnamed.AppPrefs
import unnamed.CampaignFloatingIcon
import unnamed.DestinationsItem
import unnamed.FailDataError
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.GlobalStore
import unnamed.GuestInfoViewHolder
import unnamed.HomeAdapter
import unnamed.HomeCurrentListHolder
import unnamed.HomeListSearchItemVH
import unnamed.HomePageBinding
import unnamed.HotelVisitHistoryStorage
import unnamed.Idle
import unnamed.ImageLoader
import unnamed.Loading
import unnamed.LocationPermissionHelper
import unnamed.LockHelper
import unnamed.NewHotelsItem
import unnamed.PrefsHolder
import unnamed.Resource
import unnamed.RecentlyViewedHotelViewHolder
import unnamed.ServiceLocatorInstance
import unnamed.Success
import unnamed.TypedPayload
import unnamed.UpcomingStaysItem
import unnamed.getFirstHomePageCampaignImage
import unnamed.getStatusBarHeight
import unnamed.refreshDiscountRates

/**
 * Implements Runnable so the fragment itself is the repeating 5-second task posted to handler.
 */
class HomePageFragment : BaseFragment(), Runnable {
    lateinit var dataBinding: HomePageBinding
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its layout
     * state.
     */
    private val viewModel by viewModels<HomeScreenViewModel>({ requireActivity() })
    /**
     * Taken from GlobalStore when the fragment is constructed, not when its view is created.
     */
    val staysViewModel: StaysScreenViewModel = GlobalStore.staysViewModel
    /**
     * Bound to the main looper, so run() and its callbacks execute on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the location-permission result from the last check in onViewCreated or onResume.
     */
    private var wasDkEnabled = false
    private var resumed = false
    var adapter: HomeAdapter? = null
    /**
     * Invoked by notifyRefresh; cleared in onDestroyView so it is not called once the view has
     * gone.
     */
    var refreshCallback:(() -> Unit)? = null
    /**
     * Invoked once per 5-second tick from run().
     */
    var tickCallback:(() -> Unit)? = null
    /**
     * Running sum of vertical scroll deltas; it is reset only by scrollToTop.
     */
    private var scrollOffset = 0
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager attaches rlRoot itself.
        dataBinding = HomePageBinding.inflate(inflater, null, false)
        return dataBinding.rlRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshCallback = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        handler.removeCallbacks(this)
        // Clearing every pending callback and message stops the tick loop while the fragment is
        // paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        val prefs = PrefsHolder.impl as AppPrefs
        // A stored "fromSclp" marker resets search dates to today and tomorrow once, and the
        // marker is then cleared so later resumes skip this.
        if (prefs.getString(
                        "appLocalFrom",
                        ""
                ) == "fromSclp"
        ) {
            SearchHelper.getInstance().setDates(
                    LocalDate.now(),
                    LocalDate.now().plusDays(1)
            )
            prefs.setString("appLocalFrom", "")
        }
        // Updates the stored permission state only when it differs from the current check.
        if (with(LocationPermissionHelper) { requireActivity().hasLocationPermission() } != wasDkEnabled) {
            wasDkEnabled =
                    with(LocationPermissionHelper) { requireActivity().hasLocationPermission() }
        }
        ServiceLocatorInstance.get().analytics.refreshSession()
        ServiceLocatorInstance.get().brazeEventTracker.logOpenedPage(
                requireActivity(),
                "App Activity",
                "Page Name",
                "Launch Home"
        )
        val ryHome = dataBinding.ryHome
        // Posted so the one-pixel nudge runs after the list has been laid out.
        ryHome.post {
            nudgeScrollView(ryHome)
        }
        // Pending ticks are removed first so resuming never starts a second loop; the first tick
        // fires 5000 ms later.
        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(this, 5000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // observeLiveData registers another observer on the same guest LiveData, so both run on
        // each guest change.
        AccountHelper.instance.guestLiveData.observe(viewLifecycleOwner) { onGuestChanged(it) }
        // Top padding equal to the status bar height keeps content below it.
        dataBinding.rlRoot.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)
        val act = requireActivity() as MainActivity
        adapter = HomeAdapter(
                act,
                this
        ).apply {
            // The guest and search items are shown before the layout arrives; the layout observer
            // later replaces this list.
            submitList(
                    arrayListOf<TypedPayload>(
                            GuestInfoViewHolder.create(),
                            HomeListSearchItemVH.create(null)
                    )
            )
        }
        dataBinding.ryHome.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls rebind without change
        // animations.
        dataBinding.ryHome.itemAnimator = null

        // Leaves this listener as the only one, so scrollOffset is not counted twice.
        dataBinding.ryHome.clearOnScrollListeners()
        dataBinding.ryHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolling down 300 px then up 100 px leaves scrollOffset at 200, which
                // is passed to setCount.
                scrollOffset += dy
                viewModel.setCount(scrollOffset)
                val firstVisiblePos = (dataBinding.ryHome.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The scroll-to-top button appears once the first visible position is 2 or more,
                // i.e. after the two top items have scrolled off.
                if (firstVisiblePos > 1) {
                    dataBinding.imgHomeScrollTop.visibility = View.VISIBLE
                }else{
                    dataBinding.imgHomeScrollTop.visibility = View.GONE
                }
            }
        })
        dataBinding.imgHomeScrollTop.setOnClickListener {
            scrollToTop()
            ServiceLocatorInstance.get().eventTracker.changeHeaderClick()
        }
        initFloatingIcon()
        // Observed against the fragment's own lifecycle rather than the view lifecycle.
        SearchHelper.getInstance().observeArguments(this, searchObserver)
        observeLiveData()
        // Observers are registered above first, so the layout result reaches them.
        viewModel.loadHomeScreen()
        wasDkEnabled = with(LocationPermissionHelper) { requireActivity().hasLocationPermission() }
        refreshDiscountRates(viewModel)
        DkKeyFlowHelper.checkAndRequestBle(this)
        // The key entry depends on both stays data and lock device errors, so a change in either
        // recomputes it.
        staysViewModel.uiState.upcomingStayPlusDkShareStay.observe(viewLifecycleOwner) {
            updateDkEntry()
        }
        LockHelper.getInstance().devicesWithError.observe(viewLifecycleOwner) {
            updateDkEntry()
        }
    }

    /**
     * Rebinds the item of type 2 when search arguments change; it does nothing before the adapter
     * exists or when no such item is present.
     */
    private val searchObserver = Observer<SearchArguments> {
        val adapter = this.adapter ?: return@Observer
        val index = adapter.currentList.indexOfFirst { it.type == 2 }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Returns early when the fragment is not added.
     */
    fun scrollToTop() {
        if (!isAdded){
            return
        }
        (dataBinding.ryHome.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
        // The offset is zeroed by hand to match the jump to position 0.
        scrollOffset = 0
        viewModel.setCount(scrollOffset)
    }

    fun notifyRefresh() {
        if (isAdded) {
            refreshCallback?.invoke()
        }
    }

    /**
     * Rebinds the item of type 1 for the new guest and, if the list is on screen, scrolls one
     * pixel so nested scrolling state follows the new content.
     */
    private fun onGuestChanged(guest: Guest?) {
        val adapter = this.adapter
        val ryHome = dataBinding.ryHome
        if (adapter != null) {
            val index = adapter.currentList.indexOfFirst {
                it.type == 1
            }
            if (index >= 0) {
                adapter.notifyItemChanged(index)
                if (ryHome.isAttachedToWindow) {
                    ryHome.nestedScrollBy(0, 1)
                }
            }
        }
    }

    private fun observeLiveData() {
        AccountHelper.instance.guestLiveData.observe(viewLifecycleOwner) {
            //观察guest变化
            if (it == null) {
                // Signed out: weather data is emptied, the header shows, and its buttons are
                // wired; setting listeners again on each emission replaces the previous ones.
                staysViewModel.weatherLiveData.value = hashMapOf()
                dataBinding.rlHeader.visibility = View.VISIBLE
                dataBinding.llLoginHome.setOnClickListener { _ ->
                    (requireActivity() as CoreBaseActivity).goToEnrollment()
                }
                dataBinding.llScrollToDestination.setOnClickListener { _ ->
                    val homeAdapter = adapter ?: return@setOnClickListener
                    val index = homeAdapter.currentList.indexOfFirst { item ->
                        item.type == 5
                    }
                    // Both branches open the sign-in; they are posted so navigation runs
                    // after this click returns.
                    if (index >= 0) {
                        homeAdapter.notifyItemChanged(index)
                        dataBinding.rlRoot.post {
                            openLoginScreen()
                        }
                    } else {
                        dataBinding.rlRoot.post {
                            openLoginPrompt()
                        }
                    }
                }
            } else {
                // Signed in: the header hides and the destinations item (type 5) is reset so its
                // first entry is selected.
                dataBinding.rlHeader.visibility = View.GONE
                val homeAdapter = adapter
                if (homeAdapter != null) {
                    val index = homeAdapter.currentList.indexOfFirst { item ->
                        item.type == 5
                    }
                    if (index >= 0) {
                        // Assumes the type 5 item carries DestinationsItem.Data; its destinations
                        // are changed in place before the rebind.
                        val data = homeAdapter.currentList[index].data as DestinationsItem.Data
                        data.destinations.forEachIndexed { position, homeLayoutDestination ->
                            homeLayoutDestination.isSelected = position == 0
                        }
                        homeAdapter.notifyItemChanged(index)
                    }
                }
            }
            // Runs for both signed-in and signed-out guests, so coupon availability is rechecked
            // on every guest change.
            updateCouponSection(it)
        }
        // Writes the new history into the type 4 item's data in place and rebinds it; null history
        // or a missing adapter is ignored.
        HotelVisitHistoryStorage.instance.historyLiveData.observe(viewLifecycleOwner) { hotels ->
            val adapter = this.adapter
            if (hotels == null || adapter == null) {
                return@observe
            }
            val index = adapter.currentList.indexOfFirst {
                it.type == 4
            }
            if (index >= 0) {
                (adapter.currentList[index].data as RecentlyViewedHotelViewHolder.HotelListData).hotels =
                        hotels
                adapter.notifyItemChanged(index)
            }
        }
        staysViewModel.uiState.upcomingStaysResult.observe(viewLifecycleOwner) { stays ->
            val adapter = this.adapter
            // Loading and failed results are skipped, so a failed refresh keeps the stays already
            // shown.
            if (adapter == null || stays is Loading || stays is FailException<*>) {
                return@observe
            }
            val index = adapter.currentList.indexOfFirst {
                it.type == 3
            }
            if (index >= 0) {
                (adapter.currentList[index].data as UpcomingStaysItem.Data).stays = stays.data
                adapter.notifyItemChanged(index)
            }
        }
        //首页布局配置变化去处理各个item位置和显示
        viewModel.getResultState().homeLayout.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val layout = it.data
                    // The search item receives the banners of the first commercial-banner child,
                    // or null when there is none.
                    val list = arrayListOf<TypedPayload>(
                            GuestInfoViewHolder.create(),
                            HomeListSearchItemVH.create(
                                    layout.firstOrNull { child -> child.type == "ANDROID_KEY_COMMERICAL_BANNERS" }?.banners
                            )
                    )
                    // Items are appended in the layout's order; child types with no branch here
                    // add nothing.
                    layout.forEach { child ->
                        when (child.type) {
                            "ANDROID_POPULAR_DESTINATIONS" -> {
                                val destinations = child.destinations
                                // An empty destinations list adds no item; otherwise the first
                                // destination starts selected.
                                if (destinations.isNotEmpty()) {
                                    destinations.forEachIndexed { index, destination ->
                                        destination.isSelected = index == 0
                                    }
                                    list.add(DestinationsItem.create(destinations))
                                }
                            }
                            "ANDROID_CUR_BANNER" -> {
                                // The coupon item is added only if the current guest has an
                                // available coupon; updateCouponSection rebuilds the list when
                                // that changes.
                                val guest: Guest? = AccountHelper.currentGuest()
                                val coupons = guest?.hhonors?.smartCoupons
                                val hasAvailableCoupon = coupons?.anyAvailable() ?: false
                                if (hasAvailableCoupon) {
                                    list.add(HomeCurrentListHolder.create())
                                }
                            }
                            "ANDROID_RECENT_VIEWED_HOTELS" -> {
                                list.add(
                                        RecentlyViewedHotelViewHolder.create(
                                                HotelVisitHistoryStorage.instance.loadHistory()
                                        )
                                )
                            }
                            "ANDROID_UP_COMING_STAY" -> {
                                // Uses the stays value current at build time; later results come
                                // in through the upcomingStaysResult observer.
                                list.add(
                                        UpcomingStaysItem.create(staysViewModel.uiState.upcomingStaysResult.value?.data)
                                )
                            }
                            "ANDROID_NEW_HOTELS" -> {
                                val value = HomeScreenViewModel.newHotelsLiveData.value
                                // When new hotels are idle or failed, a load is started and no
                                // item is added now; the newHotelsLiveData observer rebuilds the
                                // list once a Success arrives.
                                if (value is Idle || value is FailDataError) {
                                    viewModel.loadNewHotelsIfNeeded()
                                } else {
                                    val newHotels = value?.data
                                    // An item is added only when hotels are present and non-empty;
                                    // missing titles and deeplink become empty strings.
                                    if (newHotels != null && !newHotels.hotels.isNullOrEmpty()) {
                                        list.add(
                                                NewHotelsItem.create(
                                                        newHotels.title?:"",
                                                        newHotels.campaignEntry?.title ?: "",
                                                        newHotels.campaignEntry?.deeplink ?: "",
                                                        newHotels.hotels
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Replaces the whole list; the layout may have added or removed the key icon
                    // child, so the entry is recomputed.
                    adapter?.submitList(list)
                    updateDkEntry()
                }
                is FailException<*> -> {
                    // On failure the list falls back to the two fixed items.
                    val list = arrayListOf<TypedPayload>(
                            GuestInfoViewHolder.create(),
                            HomeListSearchItemVH.create(null)
                    )
                    adapter?.submitList(list)
                }
            }
        }

        //活动变化监听
        HomeScreenViewModel.newHotelsLiveData.observe(viewLifecycleOwner) {
            // Rebuilds only when the list has no type 6 item yet, so a Success that arrives after
            // the layout makes the new hotels show up.
            if (it is Success<*>) {
                val list = adapter?.currentList ?: listOf()
                val contain = list.any { item ->
                    item.type == 6
                }
                if (!contain) {
                    refreshHomeLayout()
                }
            }
        }
    }

    /**
     * Shows the key entry when the layout has a DK_FLOATING_ICON child and at least one lock
     * device with an error passes the stays filter below; otherwise both entry views are hidden.
     */
    fun updateDkEntry() {
        val devicesWithError = LockHelper.getInstance().devicesWithError.value
        //unity结果
        val currentUnities = staysViewModel.uiState.upcomingStayPlusDkShareStay.value
        val unities = staysViewModel.uiState.upcomingStayPlusDkShareStay.value?.data
        // devicesWithError is a pair whose first part is the device list; a null value counts as
        // no devices.
        val dkDevices = devicesWithError?.first ?: listOf()
        val checkoutDkDevices = dkDevices.filter { dkDevice ->
            if (currentUnities is FailDataNone || (currentUnities is Success<*> && unities.isNullOrEmpty())) {
                false
            } else if (unities.isNullOrEmpty()) {
                true
            } else {
                // A device matches the stay whose confNumber equals its devicePermission. Example:
                // a stay with two items, one checked out, keeps the device; if both are checked
                // out it is dropped.
                val unity = unities.firstOrNull { it.confNumber == dkDevice.devicePermission }
                val items = unity?.items
                if (items.isNullOrEmpty()) {
                    false
                } else {
                    !items.all { it.isCheckOut() }
                }
            }
        }
        val floatingIconChild = viewModel.getResultState().homeLayout.value?.data?.firstOrNull {
            it.type == "DK_FLOATING_ICON"
        }
        //获取配置中的dk浮标图片地址
        val floatingIconUrl = floatingIconChild?.dkFloatingIconUrl

        if (floatingIconChild != null && checkoutDkDevices.isNotEmpty()) {
            if (!floatingIconUrl.isNullOrEmpty()) {
                // On load success the animation view is shown after a post; on failure the bundled
                // asset GIF is loaded instead.
                ImageLoader.loadWithCallbacks(requireActivity(), floatingIconUrl, dataBinding.imgHomeDkKeyEntry,
                    { showDkEntryDelayed() },
                    { dataBinding.rlRoot.post { loadFloatingIconUrl("file:///android_asset/ic_home_dk_entry.gif") } }
                )
            } else {
                // With no configured URL, the bundled GIF is used and the animation shows at once.
                ImageLoader.load(requireActivity(), "file:///android_asset/ic_home_dk_entry.gif", dataBinding.imgHomeDkKeyEntry)
                dataBinding.imgHomeDkEntryAnimation.visibility = View.VISIBLE
            }
            dataBinding.imgHomeDkKeyEntry.visibility = View.VISIBLE
            dataBinding.imgHomeDkKeyEntry.setOnClickListener {
                DkKeyFlowHelper.openDeviceSearch(this)
                ServiceLocatorInstance.get().analytics.logCheckinEmail()
            }
            // The flag sits on the activity-scoped view model, so this analytics call is made only
            // the first time the entry is shown for that view model.
            if (!viewModel.refreshing) {
                viewModel.refreshing = true
                ServiceLocatorInstance.get().analytics.logApplicationUpdated()
            }
            // Returning here skips the hiding steps below.
            return
        }
        dataBinding.imgHomeDkKeyEntry.visibility = View.GONE
        dataBinding.imgHomeDkEntryAnimation.visibility = View.GONE
    }

    fun initFloatingIcon() {
        // The campaign icon shows only when a first campaign image with a non-empty URL exists;
        // otherwise its container is hidden.
        val image = viewModel.ioDispatcher.getFirstHomePageCampaignImage()
        if (image != null && !image.url.isNullOrEmpty()) {
            dataBinding.imgHomeCampaignBottom.visibility = View.VISIBLE
            // The composable receives the view model's countFlow and callbacks to open the
            // campaign link or hide the icon.
            dataBinding.imgHomeCampaignBottom.setContent {
                CampaignFloatingIcon(
                    image.url,
                    viewModel.countFlow,
                    {
                        openCampaignDeeplink(image)
                    },
                    {
                        hideFloatingIcon()
                    }
                )
            }
            return
        }
        dataBinding.imgHomeCampaignBottom.visibility = View.GONE
    }

    private fun showDkEntry() {
        // The animation view is shown only when the key entry itself is visible.
        if (dataBinding.imgHomeDkKeyEntry.visibility == View.VISIBLE) {
            dataBinding.imgHomeDkEntryAnimation.visibility = View.VISIBLE
        }
    }

    override fun run() {
        tickCallback?.invoke()
        // Posts itself again, so ticks repeat until onPause removes the callbacks.
        handler.postDelayed(this, 5000)
    }

    private fun openCampaignDeeplink(image: MarketingDataCampaignImage) {
        val act = requireActivity()
        // The web screen opens first; the campaign code is parsed afterwards for analytics.
        UnlpJsBridgeWebViewScreenActivity.start(
                act, image.deeplink
        )
        try {
            // The deeplink is split on "&", the first piece containing "campaignCode" is taken,
            // and the text after its last "=" becomes the code; e.g. "a=1&campaignCode=X1" gives
            // "X1". Any exception during parsing is caught and ignored.
            val pairs = (image.deeplink ?: "").split("&")
            val  campaignFirst = pairs.find {
                it.contains("campaignCode")
            }
            val campaignCode = campaignFirst?.split("=")?.lastOrNull()
            campaignCode?.let {
                ServiceLocatorInstance.get().analytics.updateCampaignCode( campaignCode)
            }
        } catch (e: Exception) {
        }
    }

    private fun hideFloatingIcon() {
        dataBinding.imgHomeCampaignBottom.visibility = View.GONE
    }

    /**
     * Rebuilds the list when coupon availability and the presence of a type 7 item disagree.
     * Example: a guest gains a coupon while no type 7 item exists, so the list is rebuilt; a
     * signed-out guest with a type 7 item shown also causes a rebuild.
     */
    fun updateCouponSection(guest:Guest?){
        val hasAvailableCoupon = guest?.hhonors?.smartCoupons?.anyAvailable() == true
        if(hasAvailableCoupon){
            val list=adapter?.currentList ?: listOf()
            // An empty list with an available coupon is rebuilt at once.
            if(list.isEmpty()){
                refreshHomeLayout()
                return
            }
            val contain=list.any {
                it.type==7
            }
            if(!contain){
                refreshHomeLayout()
            }
        }
        if(!hasAvailableCoupon){
            val list=adapter?.currentList ?: listOf()
            val contain=list.any {
                it.type==7
            }
            if(contain){
                refreshHomeLayout()
            }
        }
    }

    // Re-emits the current layout so the list gets rebuilt
    fun refreshHomeLayout(){
        // Nothing happens before a layout has loaded; otherwise the same data is wrapped in a new
        // Success and assigned, which runs the layout observer again.
        val layoutData=viewModel.getResultState().homeLayout.value?.data
        if(layoutData!=null){
            viewModel.getResultState().homeLayout.value=Success(layoutData)
        }
    }

    // Scrolls the list by one pixel so nested scrolling state is refreshed
    private fun nudgeScrollView(ryHome: RecyclerView) {
        if (ryHome.isAttachedToWindow) {
            // Scrolls up one pixel when the list is not at the top, and down one pixel when it is.
            if (ryHome.canScrollVertically(-1)) {
                ryHome.nestedScrollBy(0, -1)
            } else {
                ryHome.nestedScrollBy(0, 1)
            }
        }
    }

    private fun openLoginPrompt() {
        val act = requireActivity() as CoreBaseActivity
        act.goToLoginScreen()
    }

    private fun openLoginScreen() {
        val act = requireActivity() as CoreBaseActivity
        act.goToLoginScreen()
    }

    /**
     * Posted so the animation view is shown after the image load callback has returned.
     */
    private fun showDkEntryDelayed() {
        dataBinding.rlRoot.post {
            showDkEntry()
        }
    }

    /**
     * Fallback loader for the key entry image; the animation view is shown only if the entry is
     * already visible.
     */
    private fun loadFloatingIconUrl(url: String) {
        ImageLoader.load(requireActivity(), url, dataBinding.imgHomeDkKeyEntry)
        if (dataBinding.imgHomeDkKeyEntry.visibility == View.VISIBLE) {
            dataBinding.imgHomeDkEntryAnimation.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun create(): HomePageFragment {
            return HomePageFragment()
        }
    }
}
