/*
 * Shows the signed-in guest's upcoming stays as pages in a ViewPager2, with a dot indicator, a
 * status line and layout tiles, and routes card actions to screens, dialogs and the view model.
 * Stay lists arrive from view-model LiveData in onStayState, are copied into stayUnities by
 * updateStayUnities, and then the indicators and status text are rebuilt. Page changes go through
 * pageChangeCallback, which moves the filled dot, sets the status text, tracks the stay and
 * refreshes the tiles. StayPositionNotifier's shared position and confNumber let a reload return
 * to the same stay: onConfNumberState records them when a load starts, and onStayState or update
 * consumes them. Stay lists that arrive while the fragment is paused are held until the next
 * onResume hands them to saveStayUnities, which passes them to LockHelper.
 */
package cn.syvizo.android.hhonors.core.main

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.FaqInAppRatingDialogFragment
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenActivity
import cn.syvizo.android.hhonors.core.base.BaseActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandBoComData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnership
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutDidiCard
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import cn.syvizo.android.hhonors.core.bean.stay.CheckIn
import cn.syvizo.android.hhonors.core.bean.stay.StayDkKey
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.stay.StaysListScreenActivity
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.stay.room.StayRoomQRCodeActivity
import cn.syvizo.android.hhonors.core.weather.WeatherForecastActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.syvizo.lockframework.model.FrameworkOpState
import java.time.LocalDate
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.showToastText
import unnamed.areNotificationsEnabled2
import unnamed.openAppNotificationSettings
import unnamed.navigateToMap
import unnamed.openUrl
import unnamed.HotelWeatherHelper
import unnamed.isRoomQrCodeReminderEnabled
import unnamed.setRoomQrCodeReminder
import unnamed.setIrdPush
import unnamed.AppLocalStorage
import unnamed.BrandCodes
import unnamed.DebugConfig
import unnamed.LockHelper
import unnamed.observeEvent
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.FragmentStayPageBinding
import unnamed.IdleResource
import unnamed.KeyValueStore
import unnamed.KeyValueStores
import unnamed.LoadingResource
import unnamed.LockStatus
import unnamed.PreferenceStore
import unnamed.PushSubscriptionManager
import unnamed.Resource
import unnamed.RoomQrCodeDialog
import unnamed.StayPositionNotifier
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import unnamed.StaysViewModelHolder
import unnamed.SuccessResource
import unnamed.TrackManager
import unnamed.addIrdPushDialogShown
import unnamed.addPushSettingsDialogShown
import unnamed.getStayNumbers
import unnamed.isIrdPushDialogShown
import unnamed.isIrdPushEnabled
import unnamed.isPushSettingsDialogShown
import unnamed.throttleClicks
import unnamed.setStayNumbers

/**
 * Also acts as a java.util.Observer of StayPositionNotifier. It registers in onCreateView and
 * unregisters in onDestroy; Observable.addObserver ignores an observer that is already registered,
 * so recreating the view does not add it twice.
 */
class StayPageFragment : BaseFragment(), Observer {

    companion object {
        /**
         * Takes no arguments; the data comes from the shared view model and from account state.
         */
        fun newInstance(): StayPageFragment = StayPageFragment()
    }

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: FragmentStayPageBinding
    /**
     * Read from StaysViewModelHolder when the fragment is constructed rather than from a
     * ViewModelProvider, so its lifetime is not tied to this fragment.
     */
    val viewModel: StaysScreenViewModel = StaysViewModelHolder.viewModel

    /**
     * Backing list given to the adapter. updateStayUnities either overwrites its elements in place
     * or clears and refills it, and onGuestChanged empties it on sign-out.
     */
    private val stayUnities = ObservableArrayList<UpcomingStayUnity>()
    /**
     * Lazy so that requireActivity() runs only on first use, after the fragment is attached; the
     * activity must be a CoreBaseActivity or the cast throws.
     */
    private val stayAdapter by lazy {
        UpcomingStayAdapter(stayUnities, requireActivity() as CoreBaseActivity, this)
    }
    /**
     * Set to false after the first list is applied, so StayPositionNotifier.onFirstLoad() runs at
     * most once for each fragment instance.
     */
    private var initPending = true
    /** Whether the stays are still loading; while set, the main screen keeps its loading view up. */
    private var isLoading = false
    /**
     * Tiles drawn on each stay card. They are filled from the server layout or from
     * initDefaultLayoutCards, and refreshLayoutCards skips its work when exactly three are
     * present.
     */
    internal val layoutCards = ObservableArrayList<StayLayoutCard>()
    /**
     * Upper bound on dots. With more stays than this, onPageSelected slides a window over the dots
     * instead of giving each page its own dot.
     */
    private val maxVisibleDots = 5
    private var stayCount = 0
    private var visibleDotCount = 0
    /**
     * Starts with capacity 0 because visibleDotCount is still 0 here; initIndicators replaces it
     * with a list sized to the new dot count.
     */
    private var dotViews = ArrayList<ImageView>(visibleDotCount)
    /**
     * Index into dotViews of the currently filled dot, which is not the pager position once the
     * dots are windowed.
     */
    private var currentIndex = 0
    /**
     * Last pager position reported by onPageSelected; updateStayUnities reads it to choose the
     * status text after a reload.
     */
    private var selectedPosition = 0

    /**
     * True from view creation until the end of the next onResume. Empty or failed loads use it to
     * send one "no stay shown" tracking event, and onResume uses it to tell the first showing from
     * a return.
     */
    private var firstResume: Boolean = true
    /**
     * Mirrors onResume and onPause. It gates showLoading and decides whether a new stay list is
     * saved now or deferred.
     */
    private var resumed: Boolean = false
    /**
     * A stay list that arrived while the fragment was paused, together with the action to run on
     * it; onResume runs that action and clears both fields.
     */
    private var pendingUnities: List<UpcomingStayUnity>? = null
    private var pendingCallback: ((List<UpcomingStayUnity>) -> Unit)? = null
    /**
     * The single room QR dialog kept by showRoomQrCodeDialog; onGuestChanged dismisses it on
     * sign-out.
     */
    private var stayDialog: RoomQrCodeDialog? = null

    /**
     * Holds the app-wide in-room-dining push flag, the room QR reminder flag and the saved stay
     * numbers.
     */
    private val settingsStore: AppLocalStorage by lazy { KeyValueStores.defaultStore() }
    /**
     * Records, keyed by stayId, whether each push prompt has already been shown for that stay.
     */
    private val stayPromptStore: KeyValueStore by lazy { KeyValueStores.stayStore() }

    /**
     * Rebuilds the dots from the current stayUnities and resets the selection to page 0. For
     * example, 3 stays give 3 dots and 8 stays give 5. The callback is unregistered before it is
     * registered so that repeated calls never stack duplicate callbacks. It is registered only
     * after the dots exist because onPageSelected indexes into dotViews.
     */
    fun initIndicators() {
        stayCount = stayUnities.size
        visibleDotCount = if (stayCount >= maxVisibleDots) maxVisibleDots else stayCount
        currentIndex = 0
        selectedPosition = 0
        dotViews = ArrayList(visibleDotCount)
        dataBinding.indicatorLayout.removeAllViews()
        for (i in 1..visibleDotCount) {
            val dotView = ImageView(context)
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            // The right margin of 30 is in pixels, since setMargins takes raw pixel values.
            layoutParams.setMargins(0, 0, 30, 0)
            dotView.layoutParams = layoutParams
            // Every dot starts hollow; the filled one is set when the pager reports a selected
            // page.
            dotView.setImageResource(R.drawable.ic_ellipse_hollow)
            dotViews.add(dotView)
            dataBinding.indicatorLayout.addView(dotView)
        }
        dataBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        dataBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The status text is chosen in priority order: a shared digital key stay first, then any
        // checked-in item, then all items checked out, otherwise coming soon. A page with no unity
        // shows coming soon and a unity with no items shows checkout.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedPosition = position
            var tempUnity = stayAdapter.upcomingStays.getOrNull(position)
            if (tempUnity != null && tempUnity.items.isNotEmpty() && tempUnity.items.any { it.isDkShardStay }) {
                dataBinding.statusText.text = requireActivity().getString(R.string.hh_dk_share_stay)
            } else if (tempUnity != null && tempUnity.items.isNotEmpty()) {
                if (tempUnity.items.any { it.isCheckIn() }) {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_in_house)
                } else if (tempUnity.items.all { it.isCheckOut() }) {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_checkout)
                } else {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
                }
            } else {
                if (tempUnity == null) {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
                } else {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_checkout)
                }
            }
            // Clears the previously filled dot before the index moves, so only one dot is ever
            // filled.
            dotViews[currentIndex].setImageResource(R.drawable.ic_ellipse_hollow)
            // Maps the page onto the five-dot window. With stayCount 8 and visibleDotCount 5,
            // pages 0 and 1 fill dots 0 and 1, page 6 fills dot 3, page 7 fills dot 4, and pages 2
            // to 5 all fill the middle dot 2. Exactly five stays take the one-to-one branch.
            if (stayCount > maxVisibleDots) {
                when (position) {
                    0, 1 -> currentIndex = position
                    stayCount - 2 -> {
                        currentIndex = visibleDotCount - 2
                    }
                    stayCount - 1 -> {
                        currentIndex = visibleDotCount - 1
                    }
                    else -> {
                        currentIndex = 2
                    }
                }
                dotViews[currentIndex].setImageResource(R.drawable.ic_ellipse_entity)
            } else {
                dotViews[position].setImageResource(R.drawable.ic_ellipse_entity)
                currentIndex = position
            }
            // Tracking, tile refresh and the rating check run only when the selected page has a
            // unity.
            if (tempUnity != null) {
                trackStay(tempUnity)
                refreshLayoutCards(tempUnity)
                checkInAppRating()
            }
        }
    }

    /**
     * Registers with StayPositionNotifier before the view exists. Its update callback touches
     * dataBinding, which is assigned on the next line.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        StayPositionNotifier.instance().addObserver(this)
        dataBinding = FragmentStayPageBinding.inflate(inflater)
        return dataBinding.root
    }

    private var refreshPending = false

    /**
     * Wires the click handlers, every LiveData observer and the adapter callbacks. Each observer
     * uses the view lifecycle except the removal event, which is bound to the fragment itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (DebugConfig.isDebug()) {
            // Debug only: tapping the status text three times turns the current stay into a digital key stay
            var mTapCount = 0
            // Each tap also checks LockHelper's lsnEvent and shows a toast when it is null or
            // empty, whether or not three taps have been reached.
            dataBinding.statusText.setOnClickListener {
                mTapCount += 1
                if (mTapCount >= 3) {
                    requireActivity().showToastText("转换当前 stay 为 dk stay")
                    var tempUnity = stayUnities.getOrNull(dataBinding.viewPager.currentItem)
                    var tempUpcomingStay = tempUnity?.items?.firstOrNull()
                    tempUpcomingStay?.lockStatus?.value = LockStatus.Active()
                    tempUpcomingStay?.stayStatus =
                        StayStatus.INHOUSE
                    tempUpcomingStay?.roomType?.roomTypeName = "锦程静谧豪华房(大床)"
                    tempUpcomingStay?.arrivalDate = "2023-02-24"
                    tempUpcomingStay?.departureDate = "2023-02-28"
                    tempUpcomingStay?.hotel = HotelDetail().apply {
                        amenities = ArrayList<HotelAmenity>().apply {
                            add(HotelAmenity(HotelAmenityId.DIGITALKEY, HotelAmenityId.DIGITALKEY.value))
                        }
                    }
                    tempUpcomingStay?.checkin = CheckIn("", "complete", "10738", null)
                    tempUpcomingStay?.dKeys = arrayListOf(
                        StayDkKey(
                            61242188,
                            permType = "primary",
                            dkeyStatus = "provisioned",
                            accessCategories = arrayListOf("elevator")
                        )
                    )
                    stayAdapter.notifyItemChanged(dataBinding.viewPager.currentItem)
                    tempUnity?.let {
                        // Publishing the edited unity to dkUpcomingStay goes through
                        // onStayListState, which pushes it to LockHelper as if it had loaded that
                        // way.
                        viewModel.uiState.dkUpcomingStay.value = SuccessResource(arrayListOf(it))
                    }
                    // Resets the count so that another three taps are needed to trigger the
                    // conversion again.
                    mTapCount = 0
                }
                val tempMsg = LockHelper.getInstance().lsnEvent.value
                if (tempMsg?.isNotEmpty() == true) {
                    // do nothing
                } else {
                    requireActivity().showToastText("当前设备 lsn 为空，请等待或者重启 APP")
                }
            }
        }

        // Reset here as well, so a recreated view repeats the first-resume tracking logic.
        firstResume = true
        // Bound to the view lifecycle so the binding stops observing when the view is destroyed
        // while the fragment lives on.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        // The login button opens sign-in, the all-stays text opens the stays list, and both the
        // empty and error buttons open the search dialog.
        dataBinding.loginButton.throttleClicks { onMainButtonClick() }
        dataBinding.allStaysText.throttleClicks { onStaysListClick() }
        dataBinding.emptyBookButton.throttleClicks { onDetailButtonClick() }
        dataBinding.errorBookButton.throttleClicks { onFooterButtonClick() }

        AccountManager.instance.guestLiveData.observe(viewLifecycleOwner) { guest -> onGuestChanged(guest) }
        // This stream is used only to record the current page when a load starts; the stay pages
        // themselves come from upcomingStaysResult.
        viewModel.uiState.upcomingStayPlusDkShareStay.observe(viewLifecycleOwner) { state -> onConfNumberState(state) }

        LockHelper.getInstance().lsnEvent.observe(viewLifecycleOwner) { msg -> onStatusMessage(msg) }
        LockHelper.getInstance().opStateEvent.observe(viewLifecycleOwner) { state -> onUnlockError(state) }
        viewModel.uiState.upcomingStaysResult.observe(viewLifecycleOwner) { state -> onStayState(state) }
        viewModel.uiState.dkUpcomingStay.observe(viewLifecycleOwner) { state -> onStayListState(state) }
        viewModel.uiState.dkReceiverInRemovingProcess.observeEvent(this) { state -> showErrorDialog(state) }
        // The jump request and the last updated stay are treated as one-shot: each handler writes
        // a cleared value back after acting.
        viewModel.uiState.dkMiniBarJumpTask.observe(viewLifecycleOwner) { jump -> onStayJumpRequested(jump) }
        viewModel.uiState.dkLastUpdatedStay.observe(viewLifecycleOwner) { stay -> onStayUpdated(stay) }
        viewModel.uiState.upcomingStayLayout.observe(viewLifecycleOwner) { state -> onStayUnitsLoaded(state) }
        viewModel.uiState.myWayAndTierJsonCheck.observeEvent(viewLifecycleOwner) { state -> onBenefitsState(state) }
        viewModel.uiState.encryptedIrdLink.observe(viewLifecycleOwner) { state -> onRoomOrderState(state) }
        viewModel.weatherLiveData.observe(viewLifecycleOwner) { map -> onRoomMapChanged(map) }

        stayAdapter.cardActionListener = object : UpcomingStayAdapter.StayCardActionListener {
            override fun onRoomOrderClicked(upcomingStay: UpcomingStay) {
                TrackManager.instance().stayTracker.onInRoomDiningClick(upcomingStay.hotel?.ctyhocn)
                // Tracks the tap first. The push prompts may show before the link opens, and
                // openStayLink's result comes back through encryptedIrdLink into onRoomOrderState.
                checkPushReminder(upcomingStay.stayId) {
                    viewModel.openStayLink(upcomingStay, upcomingStay.hotel?.extended?.hotelExtension?.inRoomDiningLink)
                }
            }

            override fun onWeatherClicked(upcomingStay: UpcomingStay, card: StayLayoutCard) {
                val coordinate = HotelWeatherHelper.getCoordinate(upcomingStay.hotel)
                // Both actions need both coordinates. Without them a weather tap does nothing.
                if (coordinate?.latitude != null && coordinate.longitude != null) {
                    // A tile text containing "°" means data is present and opens the forecast. The
                    // exact weather_data_none text triggers a reload. Any other text does nothing.
                    if (card.text?.contains("°") == true) {
                        WeatherForecastActivity.start(
                            requireContext(),
                            coordinate.latitude!!,
                            coordinate.longitude!!,
                            upcomingStay.hotel?.address?.city
                        )
                    } else if (card.text == getString(R.string.weather_data_none)) {
                        viewModel.loadWeather(upcomingStay)
                    }
                }
            }

            override fun onBenefitClicked(hotelBrandId: String) {
                // The loaded profile comes back through myWayAndTierJsonCheck into
                // onBenefitsState, which picks the screen to open.
                viewModel.loadGuestProfile(hotelBrandId)
            }
        }
        viewModel.uiState.didiPartnership.observe(viewLifecycleOwner) { partnership -> onDidiPartnershipChanged(partnership) }
        viewModel.uiState.coBrandCom.observe(viewLifecycleOwner) { state -> onCoBrandData(state) }
        stayAdapter.didiClickHandler = { card, unity -> onDidiCardClick(card, unity) }
        // Any item tap reloads the whole layout; the tapped unity is passed through to
        // reloadStayUnity.
        stayAdapter.itemClickHandler = { u -> reloadStayUnity(u) }
    }

    /**
     * A success with cards replaces the tiles and refreshes them for the current page. A success
     * with an empty list keeps the existing tiles. Any other state, including the Idle set on
     * sign-out, rebuilds the default tiles.
     */
    private fun onStayUnitsLoaded(state: Resource<List<StayLayoutCard>>) {
        if (state is SuccessResource) {
            if (state.data.isNotEmpty()) {
                layoutCards.clear()
                layoutCards.addAll(state.data)
                stayAdapter.setLayoutCards(layoutCards)
                stayAdapter.upcomingStays.getOrNull(
                    dataBinding.viewPager.currentItem
                )?.let {
                    refreshLayoutCards(it)
                }
            }
        } else {
            initDefaultLayoutCards()
            stayAdapter.setLayoutCards(layoutCards)
        }
    }

    /**
     * Builds tiles from TILE_TYPES and TILE_TITLES, which are read as parallel lists by index. The
     * "benefit" tile is left out for Tier.HONORS_SOCIETY. An exception while building one tile is
     * swallowed, so only that tile is skipped and the loop continues.
     */
    fun initDefaultLayoutCards() {
        layoutCards.clear()
        UpcomingStayAdapter.TILE_TYPES.forEachIndexed { index, s ->
            try {
                when (s) {
                    "benefit" -> {
                        if (AccountManager.instance.tier != Tier.HONORS_SOCIETY) {
                            layoutCards.add(
                                StayLayoutCard(
                                    s,
                                    getString(UpcomingStayAdapter.TILE_TITLES[index]),
                                    "",
                                    ""
                                )
                            )
                        }
                    }
                    else -> {
                        layoutCards.add(
                            StayLayoutCard(
                                s,
                                getString(UpcomingStayAdapter.TILE_TITLES[index]),
                                "",
                                ""
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Launches in the view model's scope rather than the fragment's, passing true to
     * loadStayLayout.
     */
    private fun reloadStayUnity(unity: UpcomingStayUnity) {
        viewModel.viewModelScope.launch {
            viewModel.loadStayLayout(true)
        }
    }

    private fun onRoomMapChanged(map: Map<String, WeatherNowData?>) {
        // Drops hotels whose weather is null; for example {"A": w1, "B": null} becomes {"A": w1}.
        // Then every page is redrawn.
        stayAdapter.weatherByHotel = map.mapNotNull { (hotel, weather) -> weather?.let { hotel to it } }.toMap()
        stayAdapter.notifyDataSetChanged()
    }

    /**
     * An empty confNumber means there is no pending jump. The handler writes ("", false) after
     * acting, so a re-delivered value is ignored.
     */
    private fun onStayJumpRequested(jump: Pair<String, Boolean>) {
        val confNumber = jump.first
        val isQuickJump = jump.second
        if (confNumber.isNotEmpty()) {
            val unity = stayAdapter.upcomingStays.firstOrNull { it.confNumber == confNumber }
            val index = stayAdapter.upcomingStays.indexOf(unity)
            dataBinding.viewPager.setCurrentItem(
                when {
                    // An unknown confNumber gives unity null and index -1, so the pager goes to
                    // page 0. In a quick jump, null is then passed as the unity to openDkFlow.
                    index < 0 || index >= stayAdapter.upcomingStays.size -> 0
                    else -> index
                }, false
            )
            if (isQuickJump) {
                DkKeyFlowHelper.openDkFlow(requireActivity() as CoreBaseActivity, this, unity, null, true)
                Log.d("LockHelper", "stay page jump: from other minibar - ${unity?.confNumber}")
            } else {
                Log.d("LockHelper", "stay page jump: back - ${unity?.confNumber}")
            }
            viewModel.uiState.dkMiniBarJumpTask.value = Pair("", false)
        }
    }

    /**
     * Redraws every page whose confNumber matches, then sets the value back to null so it is not
     * applied again.
     */
    private fun onStayUpdated(stay: UpcomingStay?) {
        if (stay != null) {
            stayAdapter.upcomingStays.forEachIndexed { index, unity ->
                if (unity.confNumber == stay.confNumber) {
                    stayAdapter.notifyItemChanged(index)
                }
            }
            viewModel.uiState.dkLastUpdatedStay.value = null
        }
    }

    /**
     * Elite members who have a benefit option matching the brand code open
     * HotelBrandMyWayActivity. Other elite members open MyWayScreenActivity with the guest, which
     * may be null. Non-elite members open the new-member benefits screen. Every non-loading state
     * hides the loader.
     */
    private fun onBenefitsState(state: Resource<Pair<Guest?, String?>>) {
        when (state) {
            is LoadingResource -> showLoading()
            is SuccessResource -> {
                hideLoading()
                val (guest, brandCode) = state.data
                var hotelBenefitOption =
                    guest?.hotelBenefitOptions?.find { BrandCodes.matches(it.brandCode, brandCode) }
                if (AccountManager.instance.tier.isElite()) {
                    if (guest != null && hotelBenefitOption != null) {
                        HotelBrandMyWayActivity.launch(
                            requireActivity(),
                            guest,
                            hotelBenefitOption
                        )
                    } else {
                        requireContext().startActivity(MyWayScreenActivity.createIntent(requireContext(), guest))
                    }
                } else {
                    NewMemberBenefitsScreenActivity.start(requireContext())
                }
            }
            is FailException<*> -> {
                hideLoading()
                (requireActivity() as CoreBaseActivity).showGeneralErrorMd()
            }
            else -> {
                hideLoading()
            }
        }
    }

    /**
     * On success, opens the loaded link in a web view titled with tile_room_order. Failures show
     * the general error dialog.
     */
    private fun onRoomOrderState(state: Resource<String>) {
        when (state) {
            is LoadingResource -> showLoading()
            is SuccessResource -> {
                hideLoading()
                WebViewScreenActivity.start(
                    requireActivity(),
                    requireActivity().getString(R.string.tile_room_order),
                    state.data,
                    true,
                    false
                )
            }
            is FailException<*> -> {
                hideLoading()
                (requireActivity() as CoreBaseActivity).showGeneralErrorMd()
            }
            else -> {
                hideLoading()
            }
        }
    }

    private fun onCoBrandData(state: Resource<CoBrandBoComData?>) {
        // The data is assigned whatever the state is, so a failed or loading state can set it to
        // null. The adapter is not notified here.
        stayAdapter.coBrandBoComData = state.data
    }

    private fun refreshStaysAfterDialog(state: Resource<List<UpcomingStayUnity>>, dialog: DialogInterface?) {
        // The cast holds because this is reached only through showErrorDialog, which builds the
        // dialog only for a SuccessResource.
        viewModel.removeUpcomingStays((state as SuccessResource).data)
    }

    private fun showCancelFailedDialog(
        state: Resource<List<UpcomingStayUnity>>,
        d: CoreMaterialDialog.DialogBuilder
    ) {
        // Dismissing the dialog in any way, not only through the positive button, removes the
        // listed stays through the view model.
        d.run {
            title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
            content(getString(R.string.hh_dk_share_receiver_dialog_invalidate_content))
            positiveText(getString(R.string.hh_got_it))
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            autoDismiss(true)
            dismissListener { refreshStaysAfterDialog(state, it) }
        }
    }

    /**
     * Non-success states do nothing, so no dialog appears while the removal is loading or after it
     * fails.
     */
    private fun showErrorDialog(state: Resource<List<UpcomingStayUnity>>) {
        if (state is SuccessResource) {
            (requireActivity() as BaseActivity).showMaterialDialog { builder ->
                showCancelFailedDialog(state, builder)
            }
        }
    }

    /**
     * Drives the content, empty and error layouts. Every branch except loading clears isLoading
     * before hiding the loader, so MainActivity does not keep its loading view up.
     */
    private fun onStayState(state: Resource<List<UpcomingStayUnity>>) {
        when (state) {
            is IdleResource -> {
                isLoading = false
                // Setting dkUpcomingStay to Idle makes onStayListState clear the devices and reset
                // LockHelper.
                viewModel.uiState.dkUpcomingStay.value = IdleResource
            }

            is LoadingResource -> {
                isLoading = true
                showLoading()
            }

            is SuccessResource -> {
                // When paused, the list and a save callback are held, and onResume later runs
                // them.
                if (resumed) {
                    viewModel.viewModelScope.launch {
                        saveStayUnities(state.data)
                    }
                } else {
                    pendingCallback = { saveStayUnities(it) }
                    pendingUnities = state.data
                }
                // The pager is filled before the position restore below, so setCurrentItem has
                // pages to move to.
                updateStayUnities(state.data)
                // Weather is fetched once for each city among the stays.
                lifecycleScope.launch { DistinctCityFlowCoroutine(this@StayPageFragment, state).run() }

                isLoading = false
                hideLoading()
                var isHandled = false
                // Restores the page saved when loading began. It first tries the saved index, if
                // that index still holds the same confNumber. Otherwise it searches by confNumber.
                // For example, a stay saved at position 2 that is now first moves the pager to 0.
                // If neither finds it, the currently shown stay is tracked instead, possibly as
                // null.
                if (StayPositionNotifier.confNumber.isNotEmpty()) {
                    if (StayPositionNotifier.position != -1 &&
                        state.data.getOrNull(StayPositionNotifier.position)?.confNumber == StayPositionNotifier.confNumber
                    ) {
                        dataBinding.viewPager.setCurrentItem(StayPositionNotifier.position, false)
                        refreshLayoutCards(state.data[StayPositionNotifier.position])
                        StayPositionNotifier.position = -1
                        StayPositionNotifier.confNumber = ""
                        isHandled = true
                    }
                    if (!isHandled) {
                        state.data.forEachIndexed { index, unity ->
                            if (unity.confNumber == StayPositionNotifier.confNumber) {
                                dataBinding.viewPager.setCurrentItem(index, false)
                                StayPositionNotifier.position = -1
                                StayPositionNotifier.confNumber = ""
                                isHandled = true
                            }
                        }
                    }
                    if (!isHandled) {
                        stayAdapter.upcomingStays.getOrNull(
                            dataBinding.viewPager.currentItem
                        ).let { TrackManager.instance().stayTracker.onStayShown(it) }
                    }
                }

                dataBinding.emptyLayout.visibility = View.GONE
                dataBinding.errorLayout.visibility = View.GONE
                dataBinding.staysContent.visibility = View.VISIBLE
                // Uses postValue, so observers see true on a later main-thread pass rather than
                // synchronously.
                viewModel.staysLoaded.postValue(true)
                // The permission check runs after success, empty and error results alike.
                DkKeyFlowHelper.checkPermissionsAndNavigate(this, false)
            }
            is FailDataNone -> {
                // The empty result clears the adapter's list and sets the adapter again, so the
                // pager drops its old pages.
                dataBinding.emptyLayout.visibility = View.VISIBLE
                dataBinding.errorLayout.visibility = View.GONE
                dataBinding.staysContent.visibility = View.GONE
                // Cleared so the next successful load does a full rebuild instead of an in-place
                // update.
                refreshPending = false
                viewModel.uiState.dkUpcomingStay.value = IdleResource
                stayAdapter.upcomingStays.clear()
                dataBinding.indicatorLayout.removeAllViews()
                dataBinding.viewPager.adapter = stayAdapter
                isLoading = false
                hideLoading()
                if (firstResume) {
                    TrackManager.instance().stayTracker.onStayShown(null)
                }
                dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
                DkKeyFlowHelper.checkPermissionsAndNavigate(this, false)
            }
            is FailException<*> -> {
                // The error layout replaces both the content and the empty layout; the adapter's
                // list is left as it was.
                dataBinding.emptyLayout.visibility = View.GONE
                dataBinding.staysContent.visibility = View.GONE
                dataBinding.errorLayout.visibility = View.VISIBLE
                viewModel.uiState.dkUpcomingStay.value = IdleResource
                refreshPending = false
                isLoading = false
                hideLoading()
                if (firstResume) {
                    TrackManager.instance().stayTracker.onStayShown(null)
                }
                dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
                DkKeyFlowHelper.checkPermissionsAndNavigate(this, false)
            }
            else -> {
                isLoading = false
                hideLoading()
            }
        }
    }

    /**
     * Waits 1000 ms in the view model's scope and then passes the list to LockHelper with 0. The
     * pending fields are cleared only if they still refer to this exact list (identity, ===). A
     * newer list deferred during the delay therefore stays pending.
     */
    private fun saveStayUnities(stays: List<UpcomingStayUnity>) {
        viewModel.viewModelScope.launch {
            delay(1000)
            if (pendingUnities === stays) {
                pendingUnities = null
                pendingCallback = null
            }
            LockHelper.getInstance().refreshStays(stays, 0)
        }
    }

    private fun updateStayUnities(stays: List<UpcomingStayUnity>) {
        // While the room QR reminder is not yet enabled, each unity with a checked-in item has its
        // first item tagged, whether or not that first item is the checked-in one.
        if (!KeyValueStores.defaultStore().isRoomQrCodeReminderEnabled()) {
            stays.forEach { unity ->
                if (unity.items.any { it.isCheckIn() }) {
                    unity.items.first().tagForRoomQRCode = true
                }
            }
        }
        // After a pull-to-refresh that returns the same number of stays, the elements are replaced
        // in place, keeping the pager position and dots. For example, 4 stays refreshed to 4 stay
        // in place, but 4 refreshed to 5 rebuild everything and return to page 0.
        if (refreshPending && stays.size == stayUnities.size) {
            for (index in stayUnities.indices) {
                stayUnities[index] = stays[index]
            }
            refreshPending = false
        } else {
            stayUnities.clear()
            stayUnities.addAll(stays)
            dataBinding.viewPager.adapter = stayAdapter
            initIndicators()
        }
        // Notifies StayPositionNotifier on the first list only, so its pending position can be
        // applied once pages exist.
        if (initPending) {
            initPending = false
            StayPositionNotifier.instance().onFirstLoad()
        }
        // Uses the same status rules as onPageSelected, applied to selectedPosition; after a full
        // rebuild that position is 0, because initIndicators resets it.
        var currentItem = stayAdapter.upcomingStays.getOrNull(selectedPosition)

        if (currentItem != null && currentItem.items.isNotEmpty()) {
            if (currentItem.items.any { it.isDkShardStay }) {
                dataBinding.statusText.text = requireActivity().getString(R.string.hh_dk_share_stay)
                return
            }
        }

        if (currentItem != null && currentItem.items.isNotEmpty()) {
            if (currentItem.items.any { it.isCheckIn() }) {
                dataBinding.statusText.text = requireActivity().getString(R.string.hh_in_house)
                return
            } else {
                if (currentItem.items.all { it.isCheckOut() }) {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_checkout)
                    return
                } else {
                    dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
                    return
                }
            }
        } else if (currentItem != null) {
            dataBinding.statusText.text = requireActivity().getString(R.string.hh_checkout)
        } else {
            dataBinding.statusText.text = requireActivity().getString(R.string.hh_coming_soon)
        }
    }

    private fun refreshStays() {
        // Stops the spinner at once instead of waiting for the result. Progress is then shown
        // through showLoading when the loading state arrives.
        dataBinding.refreshLayout.isRefreshing = false
        // Must be set before loadUpcomingStays so that updateStayUnities can see it when the
        // result arrives.
        refreshPending = true
        viewModel.loadUpcomingStays(true)
        viewModel.loadStayLayout(true)
        stayAdapter.clearWeatherCache()
    }

    /**
     * Signing in shows the stays area and requests the layout with false. Content stays hidden
     * until stays exist. Signing out hides everything, empties the tiles, stays and dots, and
     * closes the QR dialog.
     */
    private fun onGuestChanged(guest: Guest?) {
        if (guest != null) {
            visibleFreezeGuestStaysList(true)
            dataBinding.loginLayout.visibility = View.GONE
            dataBinding.staysLayout.visibility = View.VISIBLE
            viewModel.loadStayLayout(false)
            if (stayUnities.isNotEmpty()) {
                dataBinding.staysContent.visibility = View.VISIBLE
                dataBinding.emptyLayout.visibility = View.GONE
            }
            dataBinding.errorLayout.visibility = View.GONE
        } else {
            visibleFreezeGuestStaysList(false)
            // The Idle layout state makes onStayUnitsLoaded rebuild the default tiles.
            viewModel.uiState.upcomingStayLayout.value = IdleResource
            dataBinding.staysLayout.visibility = View.INVISIBLE
            dataBinding.loginLayout.visibility = View.VISIBLE
            dataBinding.staysContent.visibility = View.GONE
            if (stayUnities.isNotEmpty()) {
                dataBinding.emptyLayout.visibility = View.GONE
            }
            dataBinding.errorLayout.visibility = View.GONE
            layoutCards.clear()
            stayUnities.clear()
            dataBinding.indicatorLayout.removeAllViews()
            stayDialog?.dismiss()
        }
    }

    // 这里的跳转是需要将 conf 存下来直接跳转重新排序最新的位置
    private fun onConfNumberState(state: Resource<List<UpcomingStayUnity>>) {
        // Records the page only when a load starts and no earlier position is still pending, so a
        // second load does not overwrite a position that has not been restored yet. With no pages,
        // the confNumber stored is "" and onStayState skips the restore.
        if (state is LoadingResource && StayPositionNotifier.confNumber.isEmpty()) {
            val confNumber = stayAdapter.upcomingStays.getOrNull(dataBinding.viewPager.currentItem)?.confNumber ?: ""
            StayPositionNotifier.position = dataBinding.viewPager.currentItem
            StayPositionNotifier.confNumber = confNumber
        }
    }

    /**
     * Unlike showLoading, this always runs whether or not the fragment is resumed, so a paused
     * fragment can still clear the loader.
     */
    override fun hideLoading() {
        (requireActivity() as MainActivity).keepLoading = isLoading
        (requireActivity() as MainActivity).hideLoading()
    }

    /**
     * Skipped while paused, so a load started in the background does not bring up the loader over
     * another screen.
     */
    override fun showLoading() {
        if (resumed) {
            (requireActivity() as MainActivity).keepLoading = isLoading
            (requireActivity() as MainActivity).showLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        val prefs = KeyValueStores.defaultStore() as PreferenceStore
        // A one-shot flag: when it equals the "fromSclp" value, search dates are set to today and
        // tomorrow, and the flag is cleared so this happens only once.
        if (prefs.getString("appLocalFrom", "") == "fromSclp") {
            SearchHelper.getInstance().setDates(LocalDate.now(), LocalDate.now().plusDays(1))
            prefs.setString("appLocalFrom", "")
        }

        // On the first resume only signed-out users are tracked, since signed-in tracking happens
        // when stays load. On later resumes the currently shown stay is tracked again, and any
        // exception is swallowed.
        if (firstResume) {
            if (!AccountManager.instance.isLoggedIn) {
                TrackManager.instance().stayTracker.onStayShown(null)
            }
        } else {
            try {
                var currentItem = stayAdapter.upcomingStays.getOrNull(dataBinding.viewPager.currentItem)
                currentItem?.run { trackStay(this) }
            } catch (e: Exception) {
            }
        }
        firstResume = false
        // Runs the save that was deferred while paused, then drops both references.
        pendingUnities?.let { pendingCallback?.invoke(it) }
        pendingCallback = null
        pendingUnities = null
        if (!AccountManager.instance.isLoggedIn) {
            dataBinding.staysLayout.visibility = View.INVISIBLE
            dataBinding.loginLayout.visibility = View.VISIBLE
            dataBinding.staysContent.visibility = View.GONE
            dataBinding.emptyLayout.visibility = View.GONE
            dataBinding.errorLayout.visibility = View.GONE
            layoutCards.clear()
        } else {
            // Brings the loader back if a load started while the fragment was paused.
            if (viewModel.uiState.upcomingStayPlusDkShareStay.value is LoadingResource) {
                isLoading = true
                showLoading()
            }
            // Signed-in users reload stays with false on every resume.
            viewModel.loadUpcomingStays(false)
        }
        checkInAppRating()

        // Runs on every resume, whether or not a user is signed in.
        LockHelper.getInstance().refreshAuthorizedDevices()
    }

    /**
     * Resets the upgraded-stay flag to false on every call, then sets it true when any item on the
     * current page has upgradedStay. Any exception is swallowed, so the rating prompt never breaks
     * the page.
     */
    private fun checkInAppRating() {
        FaqInAppRatingDialogFragment.promptShownFaq = false
        try {
            val unity = stayAdapter.upcomingStays.getOrNull(dataBinding.viewPager.currentItem)
            if (unity?.items?.any { it.upgradedStay } == true) {
                FaqInAppRatingDialogFragment.promptShownFaq = true
            }
            FaqInAppRatingDialogFragment.showIfNeeded(
                requireActivity(),
                childFragmentManager,
                true
            )

        } catch (e: Exception) {

        }
    }

    internal fun showRoomQrCodeDialog(upcomingStay: UpcomingStayUnity, padding: Pair<Int, Int>) {
        // A new dialog for this stay is built unless one is already showing. It is shown only if
        // not already showing, and showing it marks the guide as seen.
        if (stayDialog?.isShowing != true) {
            stayDialog =
                RoomQrCodeDialog(requireActivity()!!, padding) { openCheckInQrCode(upcomingStay, it) }
        }
        if (stayDialog?.isShowing == false) {
            stayDialog?.show()
            // Showing the dialog counts as seeing the reminder, so updateStayUnities stops tagging
            // stays for the QR code.
            KeyValueStores.defaultStore().setRoomQrCodeReminder(true)
        }
    }

    private fun openCheckInQrCode(
        upcomingStay: UpcomingStayUnity,
        dialog: RoomQrCodeDialog
    ) {
        // Only checked-in items are passed. If there are none, the dialog stays open and the
        // reminder flag is left unchanged.
        val list = upcomingStay.items.filter { it.isCheckIn() }
        if (list.isNotEmpty()) {
            StayRoomQRCodeActivity.start(requireActivity(), list)
            KeyValueStores.defaultStore().setRoomQrCodeReminder(true)
            dialog.dismiss()
        }
    }

    //region DidiBusiness

    private fun onDidiPartnershipChanged(didiPartnership: DidiPartnership?) {
        // The adapter reads the partnership when it draws the partnership card.
        stayAdapter.didiPartnership = didiPartnership
    }

    private fun onDidiCardClick(
        card: StayLayoutDidiCard,
        unity: UpcomingStayUnity
    ) {
        // Tracks the tap before acting; the stay number passed on is the unity's confNumber.
        TrackManager.instance().didiTracker.onDidiCardClick(unity)
        launchDidiCampaign(card, unity.confNumber)
    }

    fun launchDidiCampaign(card: StayLayoutDidiCard, stayNum: String?) {
        val didiPartnership = viewModel.uiState.didiPartnership.value
        // When the account is bound, the hotel of the first item of the matching stay in
        // upcomingStayPlusDkShareStay is opened in a map. The name defaults to "" and the constant
        // 2 is passed as is. No matching stay or hotel means nothing happens.
        if (didiPartnership?.isBinding() == true) {
            (viewModel.uiState.upcomingStayPlusDkShareStay.value?.data
                ?.find { it.confNumber == stayNum })?.items?.firstOrNull()?.hotel?.let {
                requireActivity().navigateToMap(
                    it.name ?: "",
                    2,
                    it.extended?.chinaCoordinate?.lat,
                    it.extended?.chinaCoordinate?.lng
                )
            }
        } else {
            // Unbound accounts open the campaign link, or an empty string if none is set, and only
            // when the host activity is a BaseActivity.
            if (requireActivity() is BaseActivity) {
                requireActivity().openUrl(card.didiCampaignLink.orEmpty())
            }
        }
    }

    // endregion

    //region PushSubscribeBusiness

    fun checkPushReminder(stayId: Long?, openLink: () -> Unit) {
        // A null stayId or a host that is not a BaseActivity ends the call without opening the
        // link. Otherwise the in-app push prompt comes first, then the system notification prompt,
        // and each is shown at most once per stayId because it is recorded before showing. When
        // neither prompt applies, the link opens at once.
        if (stayId != null && (requireActivity() is BaseActivity)) {
            val baseActivity = (requireActivity() as BaseActivity)
            // 没有开启过推送 && 没有弹出过
            if (!settingsStore.isIrdPushEnabled() && !stayPromptStore.isIrdPushDialogShown(stayId)) {
                stayPromptStore.addIrdPushDialogShown(stayId)
                baseActivity.showMaterialDialog {
                    showPushReminderDialog(stayId, openLink, it)
                }
            }
            // 系统没有开启推送 && 没有弹出过
            else if (!baseActivity.areNotificationsEnabled2() && !stayPromptStore.isPushSettingsDialogShown(stayId)) {
                stayPromptStore.addPushSettingsDialogShown(stayId)
                baseActivity.showMaterialDialog {
                    showPushSettingsDialog(baseActivity, openLink, it)
                }
            } else {
                openLink.invoke()
            }
        }
    }

    /**
     * The positive button opens the system notification settings and does not open the link. The
     * negative button opens the link.
     */
    private fun showPushSettingsDialog(
        activity: BaseActivity,
        openLink: () -> Unit,
        d: CoreMaterialDialog.DialogBuilder
    ) {
        d.run {
            title(R.string.ird_enable_push_1)
            content(R.string.ird_enable_push_2)
            positiveText(R.string.ird_enable_push_5)
            negativeText(R.string.ird_enable_push_3)
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                activity.openAppNotificationSettings()
            }
            onNegative { _, _ ->
                openLink.invoke()
            }
        }
    }

    /**
     * The positive button turns the app's push flag on, subscribes to the reminder category and
     * runs checkPushReminder again. That second run now reaches the system-notification check, or
     * opens the link if notifications are on.
     */
    private fun showPushReminderDialog(
        stayId: Long?,
        openLink: () -> Unit,
        d: CoreMaterialDialog.DialogBuilder
    ) {
        d.run {
            title(R.string.ird_enable_push_1)
            content(R.string.ird_enable_push_2)
            positiveText(R.string.ird_enable_push_4)
            negativeText(R.string.ird_enable_push_3)
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                settingsStore.setIrdPush(true)
                PushSubscriptionManager.subscribe(
                    PushNotificationCategoryID.IRD_REMINDERS,
                    true
                )
                checkPushReminder(stayId, openLink)
            }
            onNegative { _, _ ->
                openLink.invoke()
            }
        }
    }

    // endregion

    private fun visibleFreezeGuestStaysList(state: Boolean) {
        // Pull-to-refresh is enabled only while signed in. The colour and listener are set in both
        // cases, so the listener stays in place when the layout is disabled.
        dataBinding.refreshLayout.isEnabled = state
        dataBinding.refreshLayout.setColorSchemeResources(R.color.primaryColor)
        dataBinding.refreshLayout.setOnRefreshListener { refreshStays() }
    }

    @Deprecated("Deprecated in Java")
    override fun update(o: Observable?, arg: Any?) {
        // Only non-negative Int positions move the pager, with the default animated scroll. The
        // pending position is then cleared, but the stored confNumber is kept.
        if (o is StayPositionNotifier) {
            if (arg is Int && arg >= 0) {
                dataBinding.viewPager.setCurrentItem(arg)
                StayPositionNotifier.position = -1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here rather than in onDestroyView, matching the registration made in each
        // onCreateView.
        StayPositionNotifier.instance().deleteObserver(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only while the host activity is alive. The three request codes are compared as
        // literal values, and only the second one passes true to checkPermissionsAndNavigate.
        if (activity != null
            && activity?.isDestroyed != true
            && activity?.isFinishing != true
        ) {
            if (requestCode == 123111111
                || requestCode == 123222222
                || requestCode == 123333333
            ) {
                // When all Bluetooth permissions are granted, navigation continues. Otherwise the
                // digital-key permission check runs again.
                if (DkKeyFlowHelper.hasAllBlePermissions(requireActivity())) {
                    DkKeyFlowHelper.checkPermissionsAndNavigate(
                        this,
                        requestCode == 123222222
                    )
                } else {
                    DkKeyFlowHelper.checkDkPermissions(requireActivity() as CoreBaseActivity, this, null, false, false, null)
                }
            }
        }
    }

    private fun onUnlockError(state: FrameworkOpState) {
        // devicePermission is matched against confNumber. A unity with one item uses that item;
        // otherwise the item whose dkDevices contain the failing device is used. Only a Ready
        // lock status is updated.
        if (state is FrameworkOpState.UnlockError && state.error.errorCode != 8) {
            // Error code 8 is ignored by the condition above. Where a Ready status is found, its
            // error is set, dkeyState becomes 64 and the stay is told to update its lock status.
            val stayId = state.device?.devicePermission
            val statusMessage = (viewModel.uiState.upcomingStaysResult.value?.data?.find { it.confNumber == stayId })
            val currentStay: UpcomingStay? = if (statusMessage?.items?.size == 1) {
                statusMessage.items.first()
            } else {
                statusMessage?.items?.find { stay ->
                    stay.dkDevices.value?.contains(state.device) == true
                }
            }
            (currentStay?.lockStatus?.value as? LockStatus.Ready)?.run {
                error = state.error
                dkeyState.value = 64
                currentStay?.updateLockStatus(this)
            }
        }
    }

    private fun onStatusMessage(msg: String?) {
        // Any non-empty message while attached pushes the current digital key stays to LockHelper
        // with 1, then redraws every page.
        if (!isDetached && !msg.isNullOrEmpty()) {
            val stays = StaysViewModelHolder.viewModel.uiState.dkUpcomingStay.value?.data ?: emptyList()
            LockHelper.getInstance().refreshStays(stays, 1)
            stayAdapter.notifyDataSetChanged()
        }
    }

    private fun onMainButtonClick() {
        (requireActivity() as MainActivity).openSignIn()
    }

    private fun onStaysListClick() {
        // Does nothing when the fragment has no context.
        context?.run { StaysListScreenActivity.start(this) }
    }

    private fun onDetailButtonClick() {
        (requireActivity() as CoreBaseActivity).showSearchDialog()
    }

    private fun onFooterButtonClick() {
        (requireActivity() as CoreBaseActivity).showSearchDialog()
    }

    private fun onStayListState(state: Resource<List<UpcomingStayUnity>>) {
        if (state is SuccessResource) {
            val stayList = state.data
            // Collects every item's digital key devices from every unity into one flat list. Items
            // with no devices contribute nothing.
            viewModel.stayData.dkDevices.value = stayList.flatMap { unity -> unity.items.flatMap { it.dkDevices.value.orEmpty() } }
            // Only unities where at least one hotel supports digital keys are passed on, with 0 as
            // the second argument.
            LockHelper.getInstance().refreshStays(
                stayList.filter { it.items.any { stay -> stay.hotel?.isSupportDigitalKey == true } },
                0
            )
        } else {
            // Any non-success state clears the device list and resets LockHelper.
            viewModel.stayData.dkDevices.value = null
            LockHelper.getInstance().reset()
        }
    }

    fun saveStayNumber(stayNum: String) {
        // Numbers are stored as one semicolon-separated string, and blank segments are ignored on
        // read. For example, "" plus "A" gives "A", "A" plus "C" gives "A;C", and "A;C" plus "C"
        // is left unchanged.
        val idList = settingsStore.getStayNumbers().split(";").filter { it.isNotEmpty() }
        if (idList.isEmpty()) {
            settingsStore.setStayNumbers(stayNum)
        } else {
            idList.forEach {
                if (it == stayNum) {
                    return
                }
            }
            val idString = settingsStore.getStayNumbers()
            // Appends to the raw stored string, so any blank segments it already holds are kept.
            settingsStore.setStayNumbers("$idString;$stayNum")
        }
    }

    private fun refreshLayoutCards(unity: UpcomingStayUnity) {
        // With exactly three tiles the refresh is skipped. Otherwise the reminder work runs on the
        // IO dispatcher, tied to the fragment's lifecycle.
        if (layoutCards.size == 3) return
        lifecycleScope.launch(Dispatchers.IO) {
            StayReminderCoroutine(unity, this@StayPageFragment).run()
        }
    }

    private fun trackStay(unity: UpcomingStayUnity) {
        // A unity containing any shared stay is tracked once as a share with its first item's
        // hotel code, and stay tracking is skipped. All other unities, including empty ones, go to
        // the stay tracker.
        if (unity.items.isNotEmpty()) {
            unity.items.forEach { stay ->
                if (stay.isDkShardStay) {
                    TrackManager.instance().shareStayTracker.onShareStayShown(unity.items.firstOrNull()?.hotel?.ctyhocn, false)
                    return
                }
            }
        }
        TrackManager.instance().stayTracker.onStayShown(unity)
    }

    internal fun consumeNewStayFlag(unity: UpcomingStayUnity) {
        // If this stay is marked as new in the red-dot map, its flag is set to false and its
        // number is saved. The map is then written back whether or not it changed, so observers
        // are notified on every call.
        var menuMap = viewModel.uiState.redDotUpcomingVisibleData.value
        if (menuMap?.isNotEmpty() == true && menuMap[unity.confNumber] == true) {
            menuMap[unity.confNumber] = false
            saveStayNumber(unity.confNumber)
        }
        viewModel.uiState.redDotUpcomingVisibleData.value = menuMap
    }

}
