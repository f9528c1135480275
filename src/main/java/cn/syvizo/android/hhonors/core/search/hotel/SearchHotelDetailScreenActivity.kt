package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.info.SearchHotelInfoScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.info.SearchHotelRoomInfoBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.reservation.PamRate
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.search.hotel.dining.SearchHotelDiningScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelMainGalleryScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.SearchHotelRateDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.SearchHotelRateListScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCalendarActivity
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DateParser
import unnamed.DeepLinkHelper
import unnamed.ExpiryChecker
import unnamed.GraphQlQueries
import unnamed.PriceFormatter
import unnamed.ReservationAddOnRepository
import unnamed.SearchHotelContentTabComposable
import unnamed.SearchHotelDiningLayoutComposable
import unnamed.SearchHotelUIState
import unnamed.loadImage

/**
 * The hotel detail screen for one hotel code (ctyhocn): loads the hotel's detail and shows its
 * first photo, name, address and phone; the photo, tapped, opens the hotel's gallery, the name its information, the
 * address its map, and the phone offers a call. A points-and-money search gets the line that opens the points-and-money
 * information. Below them, when the hotel has restaurants or there is a food and beverage promotion, a tab row
 * switches between the rooms and the dining tab (the promotion, whose link opens, and the restaurants, each opening its
 * page). Then the hotel's availability for the search's dates and rooms is loaded and its
 * room types are listed with their rates (or the page says why none are); a room, tapped, opens its information
 * sheet, where choosing it opens the rate list of its rates. A rate, tapped, opens its detail for the next room of the search, whose "Book now" chooses it for that room;
 * once each room has one, their payment options are loaded and the booking form opens.
 * When the detail cannot be loaded, the failure dialog is shown and the screen goes back. Opened for the flexible-date calendar, it
 * starts the hotel's price calendar. An hour after the rooms were loaded, the page asks whether the user is still there;
 * the question, closed, drops the chosen rates and loads the rooms again.
 */
class SearchHotelDetailScreenActivity : CoreBaseActivity() {

    private val ctyhocn: String by lazy { intent?.getStringExtra(KEY_CTYHOCN).orEmpty() }

    private lateinit var content: LinearLayout
    /** The room types and the availability status: the rooms tab. */
    private lateinit var roomTab: LinearLayout

    val viewModel by lazy { ViewModelProvider(this)[SearchHotelDetailScreenViewModel::class.java] }

    /** How many rooms of the search have a rate chosen on this page. */
    private var chosenRooms = 0
    private var roomTitle: TextView? = null

    /** The rate whose detail is open, with its room type: booked when its "Book now" is tapped. */
    private var pendingRoomSelection: Pair<HotelRoomType, HotelRoomRate>? = null

    private val rateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val (roomType, rate) = pendingRoomSelection ?: return@registerForActivityResult
        pendingRoomSelection = null
        if (result.resultCode == RESULT_OK) bookRoom(roomType, rate)
    }

    /** The booking form's way back: home leaves this page for the main screen; back to the hotel stays here. */
    private val bookingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra(ReservationFormScreenActivity.RESULT_GO_HOME, false) == true) {
            MainActivity.start(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        roomTab = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val tabs = ComposeView(this).apply {
            setContent {
                val state by viewModel._uiState.collectAsState()
                Column {
                    SearchHotelContentTabComposable(viewModel._uiState, viewModel::switchContentTab)
                    if (state.contentTabIndex == SearchHotelUIState.TAB_PROMOTION) {
                        SearchHotelDiningLayoutComposable(
                            viewModel._uiState,
                            { DeepLinkHelper.instance.dispatchDeepLink(it.deeplink, this@SearchHotelDetailScreenActivity) },
                            { SearchHotelDiningScreenActivity.start(this@SearchHotelDetailScreenActivity, it) },
                        )
                    }
                }
            }
        }
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(content)
            addView(tabs)
            addView(roomTab)
        }
        setContentView(ScrollView(this).apply { addView(page) })
        lifecycleScope.launch {
            viewModel._uiState.collect { roomTab.isVisible = it.contentTabIndex == SearchHotelUIState.TAB_OVERVIEW }
        }
        lifecycleScope.launch {
            // While the page is shown, the inactivity dialog comes an hour after the rooms were loaded (updateAtStr).
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchDcpPromotionsFor.asFlow().collectLatest {
                    var expired = false
                    ExpiryChecker.runWhenExpired(viewModel.postInactivityStatus.value?.updateAtStr) { expired = true }
                    if (expired) InactivityDialogLauncher(this@SearchHotelDetailScreenActivity).launch()
                }
            }
        }
        viewModel.ctyhocn = ctyhocn
        viewModel.campaignCode = intent?.getStringExtra(KEY_CAMPAIGN_CODE)
        viewModel.shopAvailStatus.observe(this) { showAvailStatus(it) }
        viewModel.roomTypeList.observe(this) { showRoomTypes(it) }
        loadHotelDetail()
        if (intent?.getBooleanExtra(KEY_GO_FLEXIBLE_CALENDAR, false) == true) {
            FlexibleCalendarActivity.start(this, ctyhocn)
        }
    }

    private fun loadHotelDetail() {
        showLoading()
        lifecycleScope.launch {
            val hotel = try {
                GraphQlQueries.getInstance().getHotelDetail(ctyhocn, true).body()?.data?.hotel?.let { HotelDetail.prepare(it) }
            } catch (ex: Exception) {
                e(ex)
                null
            }
            hideLoading()
            if (hotel == null) {
                showGetHotelDetailFailMd(isHotelDetail = true)
            } else {
                showHotel(hotel)
                viewModel.postInactivityStatus.value = hotel
                viewModel.loadSmartCoupons()
                viewModel.showRestaurants(hotel)
                lifecycleScope.launch {
                    try {
                        viewModel.loadFoodAndBeveragePromotion()
                    } catch (ex: Exception) {
                        e(ex)
                    }
                }
                loadShopAvail()
            }
        }
    }

    private fun loadShopAvail() {
        viewModel.loading.value = true
        lifecycleScope.launch {
            try {
                val result = viewModel.loadShopAvail(SearchHelper.getInstance().getOrCreateRooms())
                viewModel.clearBooleanRef = result.promotions
                viewModel.handleShopAvailResponse(result.availResponse)
            } catch (ex: Exception) {
                e(ex)
                viewModel.handleShopAvailException(ex)
            } finally {
                viewModel.resetLoadingFlag()
            }
        }
    }

    private fun showAvailStatus(status: DateParser.ShopAvailStatus) {
        val message = when (status) {
            DateParser.ShopAvailStatus.OPEN -> return
            DateParser.ShopAvailStatus.NOT_OPEN -> getString(R.string.search_hotel_not_open)
            DateParser.ShopAvailStatus.ERROR_UNAVAILABLE, DateParser.ShopAvailStatus.ERROR_ADJOINING_ROOM -> getString(R.string.search_hotel_full)
            else -> getString(R.string.search_error_message)
        }
        roomTab.addView(TextView(this).apply { text = message })
    }

    private fun showRoomTypes(roomTypes: List<HotelRoomType>) {
        if (SearchHelper.getInstance().getOrCreateRooms().size > 1) {
            roomTitle = TextView(this).also { roomTab.addView(it) }
            showRoomTitle()
        }
        roomTypes.forEach { roomType ->
            roomTab.addView(TextView(this).apply {
                text = roomType.roomTypeName.orEmpty()
                textSize = 16f
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
                setOnClickListener { openRoomInfo(roomType) }
            })
            roomType.roomRates.orEmpty().forEach { rate ->
                roomTab.addView(TextView(this).apply {
                    text = listOf(
                        rate.ratePlan?.ratePlanName.orEmpty(),
                        PriceFormatter.formatPriceAndPoints(context, rate.rateAmount, rate.ratePlan?.currencyCode, rate.totalCostPoints?.toLong()),
                    ).joinToString("  ")
                    setOnClickListener { openRateDetail(roomType, rate) }
                })
            }
        }
    }

    private fun showRoomTitle() {
        roomTitle?.text = getString(R.string.search_choose_room_text, (chosenRooms + 1).toString())
    }

    /** Drops the rates chosen on this page and loads the rooms again: the next rate is chosen for the search's first room. */
    fun clearMultiRoomSelection() {
        chosenRooms = 0
        pendingRoomSelection = null
        roomTab.removeAllViews()
        loadShopAvail()
    }

    /** Opens the detail of [rate] of [roomType] for the next room of the search, with its "Book now". */
    private fun openRateDetail(roomType: HotelRoomType, rate: HotelRoomRate) {
        val search = SearchHelper.getInstance()
        val room = search.getOrCreateRooms()[chosenRooms]
        val guestRoom = GuestRoomInfo(room.adultNum, room.childNum, roomType)
        guestRoom.setRoomRateAndPam(rate)
        PamRate.applyPamRates(listOf(guestRoom), listOf(PamRoom.createRoom(guestRoom, emptyList(), null, false)))
        pendingRoomSelection = roomType to rate
        rateLauncher.launch(
            SearchHotelRateDetailScreenActivity.createIntent(
                this, viewModel.postInactivityStatus.value,
                ReservationRateDetail.fromGuestRoomInfo(ctyhocn, search.getArguments().leaveDate, guestRoom, true), true,
            )
        )
    }

    /** Chooses [rate] of [roomType] for the next room of the search; once every room has one, books them. */
    fun bookRoom(roomType: HotelRoomType?, rate: HotelRoomRate?) {
        val rooms = SearchHelper.getInstance().getOrCreateRooms()
        rooms[chosenRooms].roomType = roomType
        rooms[chosenRooms].setRoomRateAndPam(rate)
        chosenRooms = (chosenRooms + 1) % rooms.size
        showRoomTitle()
        if (chosenRooms == 0) {
            continueBooking(rooms.first().roomRate)
        }
    }

    /**
     * Loads the add-ons that the hotel offers with the chosen rate and the rates' payment options (and points-and-money
     * increments for such a rate, and the room upgrade offer for a member with an upgrade coupon on a rate that allows
     * one), then opens the booking form.
     */
    private fun continueBooking(rate: HotelRoomRate?) {
        showLoading()
        viewModel.loading.value = true
        lifecycleScope.launch {
            val addOns = try {
                ReservationAddOnRepository(GraphQlQueries.getInstance(), viewModel.cachedGuestId)
                    .fetchAddOnPaymentOptions(ctyhocn, rate?.pamCashRatePlanCode, null, true, true)
                    ?.let { AddOnsUI.fromQueryData(it) }?.takeIf { it.addOnDetails.isNotEmpty() }
            } catch (ex: Exception) {
                e(ex)
                null
            }
            OfferLoader(
                loadPaymentOptions = true,
                loadPamIncrements = rate?.isPamRate() == true,
                loadOffer = rate?.supportCUR() == true && viewModel.smartCoupons.value?.anyAvailable() == true,
                onOfferMissing = { showMd { content(R.string.hh_generated_cur_error); positiveText(R.string.hh_OK) } },
                onError = { showMd { content(R.string.search_error_message); positiveText(R.string.hh_OK) } },
                viewModel = viewModel,
            ) { paymentOptions, pamIncrements, generatedOffer ->
                ReservationFormScreenActivity.start(
                    this@SearchHotelDetailScreenActivity, false, bookingLauncher, viewModel.postInactivityStatus.value,
                    addOns, null, paymentOptions, pamIncrements, generatedOffer, addOns != null,
                )
            }(lifecycleScope)
            hideLoading()
        }
    }

    /** The information sheet of [roomType]; choosing the room there opens its rates. */
    private fun openRoomInfo(roomType: HotelRoomType) =
        SearchHotelRoomInfoBottomSheetDialogFragment.newInstance(ctyhocn, roomType, viewModel.postInactivityStatus.value)
            .apply { onRoomTypeSelected = { openRates(roomType) } }
            .show(supportFragmentManager, SearchHotelRoomInfoBottomSheetDialogFragment.TAG)

    /** The rate list of [roomType]'s rates, each for the search's room being chosen. */
    private fun openRates(roomType: HotelRoomType) {
        val search = SearchHelper.getInstance()
        val room = search.getOrCreateRooms()[chosenRooms]
        val rateDetails = roomType.roomRates.orEmpty().mapNotNullTo(ArrayList()) { rate ->
            val guestRoom = GuestRoomInfo(room.adultNum, room.childNum, roomType)
            guestRoom.setRoomRateAndPam(rate)
            PamRate.applyPamRates(listOf(guestRoom), listOf(PamRoom.createRoom(guestRoom, emptyList(), null, false)))
            ReservationRateDetail.fromGuestRoomInfo(ctyhocn, search.getArguments().leaveDate, guestRoom, false)
        }
        startActivity(SearchHotelRateListScreenActivity.createIntent(this, viewModel.postInactivityStatus.value, rateDetails))
    }

    private fun showHotel(hotel: HotelDetail) {
        content.removeAllViews()
        hotel.images?.gallery?.firstOrNull { it.image?.url != null }?.let { photo ->
            content.addView(ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (200 * resources.displayMetrics.density).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(photo.image?.url)
                setOnClickListener { SearchHotelMainGalleryScreenActivity.startActivity(this@SearchHotelDetailScreenActivity, hotel) }
            })
        }
        content.addView(TextView(this).apply {
            text = hotel.name.orEmpty()
            textSize = 20f
            setOnClickListener { SearchHotelInfoScreenActivity.start(this@SearchHotelDetailScreenActivity, hotel) }
        })
        hotel.addressLine?.takeIf { it.isNotEmpty() }?.let { address ->
            content.addView(TextView(this).apply {
                text = address
                setOnClickListener { HotelDetailsMapScreenActivity.start(this@SearchHotelDetailScreenActivity, hotel) }
            })
        }
        hotel.contactInfo?.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phone ->
            content.addView(TextView(this).apply {
                text = phone
                setOnClickListener { showCallDialog(phone) }
            })
        }
        if (SearchHelper.getInstance().getArguments().pamEnabled) {
            content.addView(TextView(this).apply {
                text = getString(R.string.pam_info)
                setOnClickListener { SearchHotelPointsInfoScreenActivity.start(this@SearchHotelDetailScreenActivity) }
            })
        }
    }

    companion object Launcher {
        const val KEY_CTYHOCN = "ctyhocn"
        const val KEY_CAMPAIGN_CODE = "campaignCode"
        const val KEY_ARGUMENTS = "arguments"
        const val KEY_GO_FLEXIBLE_CALENDAR = "goFlexibleCalendar"

        fun createIntent(
            context: Context,
            ctyhocn: String,
            arguments: Bundle? = null,
            goFlexibleCalendar: Boolean = false,
            campaignCode: String? = null,
        ): Intent = Intent(context, SearchHotelDetailScreenActivity::class.java)
            .putExtra(KEY_CTYHOCN, ctyhocn)
            .putExtra(KEY_ARGUMENTS, arguments)
            .putExtra(KEY_GO_FLEXIBLE_CALENDAR, goFlexibleCalendar)
            .putExtra(KEY_CAMPAIGN_CODE, campaignCode)

        fun start(context: Context, ctyhocn: String, campaignCode: String? = null) {
            context.startActivity(createIntent(context, ctyhocn, campaignCode = campaignCode))
        }

        fun startActivity(context: Context, ctyhocn: String, campaignCode: String? = null) =
            start(context, ctyhocn, campaignCode)
    }
}
