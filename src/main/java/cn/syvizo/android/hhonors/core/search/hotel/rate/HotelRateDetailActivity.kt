/*
 * Shows the price and policy breakdown of one room rate and, when the caller asks, lets the guest
 * confirm it and return. The caller builds the launch intent with createIntent, and the lazy
 * properties read each extra back the first time they are used. onCreate sets the Compose content
 * first, then either pushes passed payment options into the view model's state as Success or asks
 * the view model to load them for the single room that buildRoomRateInputs describes.
 * RateDetailScreen collects that state, picks one HotelRoomRate out of its totals and lays it out
 * with the Tile, TileDes, TileTab and AddOnsView builders. Pressing book now returns RESULT_OK
 * with EXTRA_BOOK_NOW set and finishes.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotions
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.search.Totals
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRatePlan
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.AppBar
import unnamed.ComposeLoadingView
import unnamed.DateParser
import unnamed.DateRangeFactory
import unnamed.DisclaimerFormatter
import unnamed.FailDataNone
import unnamed.GuestHelper
import unnamed.HButton14
import unnamed.PriceFormatter
import unnamed.PriceUtil
import unnamed.Resource
import unnamed.Success
import unnamed.TextJoiner
import unnamed.ThemeColors
import unnamed.ValueProvider2
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroDouble
import unnamed.orZeroInt
import unnamed.tileModifier

/**
 * Apart from the view model, the screen's inputs are the launch extras, the shared SearchHelper
 * room list and the current account; each extra is read once and cached by a lazy property.
 */
class HotelRateDetailActivity : CoreBaseActivity() {
    /**
     * The EXTRA_ keys are shared by createIntent and the Intent readers at the bottom of the
     * class, so a key renamed in one place must be renamed in the other or the value silently
     * reads back as null, 0 or false.
     */
    companion object Launcher {
        const val EXTRA_CTYHOCN = "KEY_CTYHOCN"
        const val EXTRA_GUEST_ROOM = "KEY_GUEST_ROOM"
        const val EXTRA_GUEST_ROOM_INDEX = "KEY_GUEST_ROOM_INDEX"
        const val EXTRA_SHOW_BOOKING = "KEY_SHOW_BOOKING"
        const val EXTRA_PRE_AUTH_SUPPORT = "KEY_PRE_AUTH_SUPPORT"
        const val EXTRA_SHOP_PAYMENT_OPTIONS = "KEY_SHOP_PAYMENT_OPTIONS"
        const val EXTRA_ADD_ONS = "KEY_ADD_ONS"
        const val EXTRA_BOOK_NOW = "KEY_BOOK_NOW"
        const val EXTRA_GENERATED_OFFER = "KEY_GENERATED_OFFER"
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val EXTRA_DCP_HOTEL_PROMOTIONS = "KEY_DCP_HOTEL_PROMOTIONS"

        /**
         * Only ctyhocn is required. Every other argument may be null; a null index or flag is
         * stored as null and reads back through the readers' defaults as 0 or false, and
         * showBooking defaults to false, so the booking bar stays hidden unless the caller asks
         * for it.
         */
        fun createIntent(
            context: Context,
            ctyhocn: String,
            hotel: HotelDetail? = null,
            dcpHotelPromotions: DcpHotelPromotions? = null,
            guestRoomInfo: GuestRoomInfo? = null,
            rooIndex: Int? = null,
            showBooking: Boolean? = false,
            preAuthSupport: Boolean? = false,
            shopPaymentOptions: ShopPaymentOptions? = null,
            addOnsUI: AddOnsUI? = null,
            generatedOffer: GeneratedOffer? = null
        ): Intent {
            return Intent(context, HotelRateDetailActivity::class.java).apply {
                putExtra(EXTRA_CTYHOCN, ctyhocn)
                putExtra(EXTRA_HOTEL_DETAIL, hotel)
                putExtra(EXTRA_DCP_HOTEL_PROMOTIONS, dcpHotelPromotions)
                putExtra(EXTRA_GUEST_ROOM, guestRoomInfo)
                putExtra(EXTRA_GUEST_ROOM_INDEX, rooIndex)
                putExtra(EXTRA_SHOW_BOOKING, showBooking)
                putExtra(EXTRA_PRE_AUTH_SUPPORT, preAuthSupport)
                putExtra(EXTRA_SHOP_PAYMENT_OPTIONS, shopPaymentOptions)
                putExtra(EXTRA_ADD_ONS, addOnsUI)
                putExtra(EXTRA_GENERATED_OFFER, generatedOffer)
            }
        }
    }

    /**
     * Lazy, so the intent is first read from onCreate or composition, after the activity has its
     * intent; a missing code becomes an empty string.
     */
    private val ctyhocn by lazy {
        intent.readCtyhocn()
    }
    private val hotelDetail by lazy {
        intent.readHotelDetail()
    }
    private val promotions by lazy {
        intent.readPromotions()
    }
    /**
     * Used twice: to pick this room's rate out of passed totals and to index SearchHelper's room
     * list, so it must be a valid index into both.
     */
    val guestRoomIndex by lazy {
        intent.readGuestRoomIndex()
    }
    val showBooking by lazy {
        intent.readShowBooking()
    }
    val preAuthSupport by lazy {
        intent.readPreAuthSupport()
    }
    val guestRoomInfo: GuestRoomInfo? by lazy {
        intent.readGuestRoomInfo()
    }
    private val paymentOptions by lazy {
        intent.readPaymentOptions()
    }
    private val addOns by lazy {
        intent.readAddOns()
    }
    private val generatedOffer by lazy {
        intent.readGeneratedOffer()
    }
    /**
     * Scoped to this activity by viewModels(), so the view model and its payment options state
     * outlive a configuration change while onCreate runs again.
     */
    val viewModel: HotelRateDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before the state is decided, so the first frame shows the loading or
        // empty area and recomposes when the state changes below.
        setContent {
            MaterialTheme {
                RateDetailScreen(viewModel.paymentOptionsFlow)
            }
        }

        // 已传入 paymentOptions 时直接复用
        paymentOptions?.let { options ->
            viewModel.paymentOptionsState.value = Success(options)
            // Returning here skips the load below, so passed options are shown as they are and are
            // not overwritten by a later load result.
            return
        }

        // Reached only when no options were passed. The request holds exactly one room (see
        // buildRoomRateInputs), which is why the screen reads a loaded result at index 0 rather
        // than at guestRoomIndex.
        viewModel.loadPaymentOptions(ctyhocn, buildRoomRateInputs())
    }

    /**
     * Ends the screen with RESULT_OK and EXTRA_BOOK_NOW set to true, so the launching screen can
     * tell booking apart from a plain back press, which sets no result here.
     */
    private fun onBookNowClicked(rate: HotelRoomRate?) {
        val intPutExtra = Intent().putExtra(EXTRA_BOOK_NOW, true)
        setResult(Activity.RESULT_OK, intPutExtra)
        // hotelDetail is null when the caller passed none, and the rate plan code is null when no
        // rate was resolved; both are handed to the tracker as they are.
        AppContainer.getInstance().tracker.trackBookNow(hotelDetail, rate?.ratePlanCodeForMatch())
        finish()
    }

    /**
     * Driven entirely by the collected Resource: FailDataNone opens an error dialog, Success draws
     * the breakdown and booking bar, and any other state draws an empty area with a loading view
     * while the view model reports loading.
     */
    @Composable
    fun RateDetailScreen(
        paymentOptionsFlow: ValueProvider2<out Resource<ShopPaymentOptions>>
    ) {
        val context = LocalContext.current

        // collectAsState makes each new Resource emitted by the flow trigger a recomposition of
        // this whole screen.
        val state: Resource<ShopPaymentOptions> by paymentOptionsFlow.collectAsState()

        // The dialog is requested during composition, so it is requested again on every
        // recomposition while the state stays FailDataNone; closing it through the callback
        // finishes the activity.
        if (state is FailDataNone) {
            showErrorDialog(dialogCb = {
                finish()
            })
        }

        // data is read for every state; for states other than Success it may be null, and then
        // totals and the rate below are null too.
        val localPaymentOption = state.data

        val totals: Totals? = localPaymentOption?.totals
        // guestRoomIndex picks this room's rate out of passed totals. A load returns only this
        // room, at index 0. The rate is null whenever
        // totals or roomRates are missing, and every field below then falls back to empty or zero.
        val localRoomRate: HotelRoomRate? =
            totals?.roomRates?.get(if (paymentOptions != null) guestRoomIndex else 0)
        val localRatePlan: HotelRatePlan? = localRoomRate?.ratePlan

        // Tracks the shown rate only once the options have arrived.
        if (state is Success) {
            // Keyed on state, so the tracking call runs when a Success value first enters
            // composition and again only when the state value changes, not on every recomposition.
            LaunchedEffect(state) {
                AppContainer.getInstance().tracker.trackRateDetailShown(
                    hotelDetail,
                    localRoomRate?.ratePlanCodeForMatch()
                )
            }
        }

        // Guest counts come from SearchHelper's shared room list at guestRoomIndex, not from the
        // guestRoomInfo extra.
        val localGuestRoomInfo: GuestRoomInfo =
            SearchHelper.getInstance().getOrCreateRooms()[guestRoomIndex]

        // hotel_rate_detail_person
        val personInfo: String = if (localGuestRoomInfo.childNum > 0) {
            stringResource(
                R.string.hotel_rate_detail_person_with_child,
                localGuestRoomInfo.adultNum,
                localGuestRoomInfo.childNum
            )
        } else {
            stringResource(
                R.string.hotel_rate_detail_person,
                localGuestRoomInfo.adultNum
            )
        }

        // Root column: app bar on top, then one weighted area that fills the rest of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.hh_white))
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(
                stringResource(R.string.search_hotel_rate_detail_title),
                titleTag = "back"
            ) {
                finish()
            }

            val localResult: Resource<ShopPaymentOptions> = state

            if (localResult is Success<ShopPaymentOptions>) {
                // weight(1f) makes this column take all height left under the app bar, whether it
                // holds content or not.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The scrolling part is weighted inside its parent so the booking row, which
                    // has no weight, keeps its natural height and stays pinned under the scroll
                    // area instead of scrolling with it.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The plan name heads the page; it is blank when no rate plan was
                        // resolved.
                        Text(
                            (localRatePlan?.ratePlanName.orEmpty()),
                            modifier = Modifier.tileModifier("roomPlanText"),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.surface,
                        )

                        Tile(stringResource(R.string.search_hotel_rate_detail_title))
                        TileDes(localRatePlan?.ratePlanDesc.orEmpty(), "descText")

                        Tile(stringResource(R.string.search_hotel_rate_detail_type))

                        var roomTypeName: String = ""
                        // A generated offer's room type name takes precedence over the room type
                        // carried by the rate itself.
                        if (generatedOffer != null) {
                            roomTypeName = generatedOffer?.offeredRoomTypeName.orEmpty()
                        } else {
                            roomTypeName = localRoomRate?.roomType?.roomTypeName.orEmpty()
                        }

                        TileDes(
                            roomTypeName,
                            "roomTypeText"
                        )

                        Tile(stringResource(R.string.hotel_rate_detail_num_person))
                        TileDes(personInfo, "numPersonText")

                        Tile(stringResource(R.string.search_hotel_rate_detail_price))

                        // A confidential rate hides the whole price breakdown, including nightly
                        // prices, points, service fees and taxes; only the total row below still
                        // shows, and formatTotalPrice replaces it with a confidential label.
                        if (!(localRoomRate?.isConfidentialRate().orFalse())) {
                            // 每晚价格
                            if (isZeroPoints(localRoomRate)) {
                                // The nightly table and room subtotal appear only for rates with
                                // no points cost. A null rate also counts as zero points, which
                                // yields a header with no rows.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        stringResource(R.string.search_hotel_rate_detail_date),
                                        fontSize = 14.sp,
                                    )
                                    Text(
                                        stringResource(R.string.search_hotel_rate_detail_price_per_night),
                                        fontSize = 14.sp,
                                    )
                                }
                                // Each rate detail covers the nights from its own effective date
                                // up to the next detail's effective date; the last one runs to the
                                // search's leave date.
                                val rateDetails = localRoomRate?.rateDetails.orEmpty()
                                rateDetails.forEachIndexed { index, rateDetail ->
                                    val startDate = DateParser.parseDate(rateDetail.effectiveDate.orEmpty())
                                        ?: SearchHelper.getInstance().getArguments().arrivalDate
                                    // Looks one entry ahead; for the last entry, or when the list
                                    // is shorter than expected, there is no next detail and the
                                    // period ends at the leave date.
                                    val nextRateDetail =
                                        if (index < localRoomRate?.rateDetails?.size.orZeroInt() - 1) {
                                            localRoomRate?.rateDetails?.get(index + 1)
                                        } else {
                                            null
                                        }
                                    // An unparseable next effective date also falls back to the
                                    // leave date, just like an unparseable start falls back to the
                                    // arrival date.
                                    val endDate = if (nextRateDetail != null) {
                                        DateParser.parseDate(nextRateDetail.effectiveDate.orEmpty())
                                            ?: SearchHelper.getInstance().getArguments().leaveDate
                                    } else {
                                        SearchHelper.getInstance().getArguments().leaveDate
                                    }

                                    // 同一天时取闭区间，否则不含结束日
                                    val periodDates = if (endDate == startDate) {
                                        // With start equal to end, an open-ended range would be
                                        // empty, so the closed range makes that one date appear as
                                        // a single row.
                                        DateRangeFactory.closedRange(
                                            startDate,
                                            endDate
                                        )
                                    } else {
                                        // Two details effective on day 1 and day 3 with departure
                                        // on day 5 give day 1 to 2 for the first detail and day 3
                                        // to 4 for the second, so every night appears once and the
                                        // departure day not at all.
                                        DateRangeFactory.openEndRange(
                                            startDate,
                                            endDate
                                        )
                                    }

                                    // Year, month and day pattern used for each date label; it is
                                    // built anew for each rate detail.
                                    val dateFormatter =
                                        DateTimeFormatter.ofPattern("yyyy年M月d日")

                                    // One row per night in the period, each showing the same
                                    // numAdultsRate of the current detail, so a price change
                                    // appears only where a new detail begins.
                                    for (localDate: LocalDate in periodDates) {
                                        val dateFormat = dateFormatter.format(localDate)
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                dateFormat,
                                                modifier = Modifier.tileModifier("dateText"),
                                                color = ThemeColors.secondary,
                                                fontSize = 14.sp,
                                            )

                                            // A missing nightly rate is shown as a zero price in
                                            // the totals' currency rather than being left blank.
                                            Text(
                                                PriceUtil.getPrice(
                                                    rateDetail.numAdultsRate.orZeroDouble(),
                                                    totals?.currencyCode
                                                ),
                                                modifier = Modifier.tileModifier("pricePerNightText"),
                                                color = ThemeColors.surface,
                                                fontSize = 14.sp,
                                            )
                                        }
                                    }
                                }

                                // 房费小计
                                TileTab(
                                    stringResource(R.string.search_hotel_rate_detail_price_subtotal),
                                    PriceUtil.getPrice(
                                        localRoomRate?.amountBeforeTax,
                                        totals?.currencyCode
                                    ),
                                    "subtotalPriceText"
                                )
                            }


                            // 附加费用小计 add on item
                            AddOnsView(addOns)

                            // Both values fall back to zero when the rate or the field is missing,
                            // so a missing rate never shows the points rows.
                            val totalCostPoints = localRoomRate?.totalCostPoints.orZeroInt()
                            val amountBeforeTax = localRoomRate?.amountBeforeTax.orZeroDouble()
                            // Points and cash rows show only together: 20000 points with 50.0 cash
                            // shows both, while 20000 points with 0.0 cash or 0 points with 50.0
                            // cash shows neither.
                            if (totalCostPoints > 0 && amountBeforeTax > 0.0) {
                                // 积分
                                TileTab(
                                    stringResource(R.string.search_hotel_rate_detail_points),
                                    PriceFormatter.formatPoints(
                                        context, totalCostPoints.toLong()
                                    ),
                                    "pointsText"
                                )

                                // 积分部分现金
                                TileTab(
                                    stringResource(R.string.search_hotel_rate_detail_price_part),
                                    PriceUtil.getPrice(
                                        localRoomRate?.amountBeforeTax,
                                        totals?.currencyCode
                                    ),
                                    "pricePartText"
                                )
                            }

                            // service fee
                            if (localRoomRate?.totalServiceCharges.orZeroDouble() > 0) {
                                // Shown only when the rate carries a positive service charge
                                // total; a missing total counts as zero and hides the row and its
                                // descriptions.
                                TileTab(
                                    stringResource(R.string.search_hotel_rate_detail_service_fee),
                                    PriceUtil.getPrice(
                                        localRoomRate?.totalServiceCharges,
                                        totals?.currencyCode
                                    ),
                                    "serviceFeeText"
                                )

                                // Descriptions come from the rate plan's service charge periods,
                                // not from the rate; a period with no charges adds nothing, and a
                                // null charge adds an empty line.
                                val serviceChargePeriods = localRatePlan?.serviceChargePeriods.orEmpty()
                                serviceChargePeriods.forEach { servicePeriod ->
                                    servicePeriod.charges.orEmpty().forEach { serviceCharge ->
                                        Text(
                                            serviceCharge?.description.orEmpty(),
                                            modifier = Modifier.tileModifier("serviceFeeTextItem"),
                                            fontSize = 14.sp,
                                        )
                                    }
                                }
                            }

                            // tax
                            TileTab(
                                stringResource(R.string.search_hotel_rate_detail_tax),
                                PriceUtil.getPrice(
                                    localRoomRate?.totalTaxes.orZeroDouble(),
                                    totals?.currencyCode
                                ),
                                "taxText"
                            )
                            // The tax amount comes from the room rate, but the tax descriptions
                            // listed under it come from the shared totals' tax periods.
                            val taxPeriods = totals?.taxPeriods.orEmpty()
                            taxPeriods.forEach { taxPeriod ->
                                taxPeriod.taxes.orEmpty().forEach { tax ->
                                    Text(
                                        tax?.description.orEmpty(),
                                        modifier = Modifier.tileModifier("taxTextItem"),
                                        fontSize = 14.sp,
                                    )
                                }
                            }
                        }

                        // total price
                        TileTab(
                            stringResource(R.string.search_hotel_rate_detail_total_price),
                            formatTotalPrice(context, localRoomRate, totals?.currencyCode),
                            "totalPriceText"
                        )

                        // The display currency notice is shown only when the rate is not
                        // confidential and its after-tax total is not zero, since otherwise no
                        // cash amount is on screen.
                        if (!(localRoomRate?.isConfidentialRate().orFalse()) &&
                            !isZeroPrice(localRoomRate)
                        ) {

                            // current display currency
                            Text(
                                stringResource(
                                    R.string.search_hotel_rate_curr_display,
                                    totals?.currencyCode.orEmpty()
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 2.dp)
                                    .tileModifier("currentCurr"),
                                fontSize = 14.sp,
                                color = ThemeColors.error,
                                textAlign = TextAlign.End
                            )
                        }

                        // guarantee policy
                        Tile(stringResource(R.string.search_hotel_rate_detail_guarantee_policy))

                        // A positive deposit amount replaces the rate's own guarantee description
                        // with a fixed sentence; a missing deposit counts as zero and keeps the
                        // description.
                        val text = if (localRoomRate?.guarantee?.deposit?.amount.orZeroDouble() > 0.0) {
                            "完成此预订需提供信用卡担保。"
                        } else {
                            localRoomRate?.guarantee?.guarPolicyDesc.orEmpty()
                        }

                        val policy = localRoomRate?.guarantee?.disclaimer?.legal ?: ""
                        // The guarantee text and the legal disclaimer are joined with a line
                        // break; an absent disclaimer contributes an empty string.
                        val guaranteePolicyText = TextJoiner.join(text, "\n", policy)
                        TileDes(guaranteePolicyText, "guaranteePolicyText")

                        // cancel policy
                        Tile(stringResource(R.string.search_hotel_rate_detail_cancel_policy))

                        val cxlPolicyDesc =
                            localRoomRate?.guarantee?.cxlPolicyDesc

                        // Collects the plan disclaimer's length-of-stay, right-to-cancel and
                        // total-rate texts; with no plan or no disclaimer the whole value is null.
                        val cancelDisclaimer = localRatePlan?.disclaimer?.run {
                            DisclaimerFormatter.joinNotEmpty(
                                lengthOfStay,
                                rightToCancel,
                                totalRate
                            )
                        }
                        // The cancellation description comes first, followed by the plan
                        // disclaimer texts, joined through joinNotEmpty.
                        val cancelPolicyText = DisclaimerFormatter.joinNotEmpty(cxlPolicyDesc, cancelDisclaimer)
                        TileDes(cancelPolicyText, "cancelPolicyText")

                        // The extra rate plan section is considered only for a logged-in account.
                        if (AccountHelper.getInstance().isLoggedIn) {
                            val guest = GuestHelper.currentGuest(AccountHelper)
                            // Both checks must hold: the current guest passes isTMFPOrFFTP and the
                            // resolved rate plan passes its own rate check; a missing guest or
                            // plan hides the section.
                            if (guest?.isTMFPOrFFTP().orFalse() && localRoomRate?.ratePlan?.isGoHiltonRate().orFalse()) {
                                Tile(stringResource(R.string.go_hilton_rate_plan_title))
                                TileDes(stringResource(R.string.go_hilton_rate_plan_des), "goHiltonRatePlanDes")
                            }
                        }
                    }

                    // booking
                    if (showBooking) {
                        // Sits outside the scroll column, so with showBooking it is always visible
                        // at the bottom of the screen.
                        Row(
                            modifier = Modifier
                                .shadow(0.3.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .tileModifier("bookingLayout"),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier
                                    .weight(1.0f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    localRoomRate?.roomType?.roomTypeName.orEmpty(),
                                    modifier = Modifier.tileModifier("roomName"),
                                    fontSize = 16.sp,
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.Bold
                                )

                                // Uses the same formatter as the total price row, so the booking
                                // bar and the breakdown always show the same total or the same
                                // confidential label.
                                Text(
                                    formatTotalPrice(context, localRoomRate, totals?.currencyCode),
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .tileModifier("roomPrice"),
                                    color = ThemeColors.background,
                                    fontSize = 20.sp,
                                )
                            }

                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                // The pre-authorisation tag is shown when the caller enabled
                                // pre-auth support and the rate plan does not pass the same rate
                                // check used for the extra plan section above.
                                if (preAuthSupport && !(localRoomRate?.ratePlan?.isGoHiltonRate().orFalse())) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painterResource(id = R.drawable.icon_preauthorize),
                                            contentDescription = "preauthTag",
                                        )

                                        Text(
                                            text = stringResource(R.string.preauthorize_tv),
                                            fontSize = 11.sp,
                                            modifier = Modifier.tileModifier("preauthTag"),
                                            color = colorResource(id = R.color.preauthorize_tv)
                                        )
                                    }
                                }

                                // Pressing the button ends the screen through onBookNowClicked
                                // with the rate resolved in this composition.
                                HButton14(
                                    modifier = Modifier.padding(top = 3.dp),
                                    text = stringResource(R.string.search_hotel_room_rate_book_now_btn),
                                    testTag = "bookNow",
                                    contentColor = Color.White,
                                    backgroundColor = ThemeColors.background,
                                    onClick = {
                                        onBookNowClicked(localRoomRate)
                                    })
                            }
                        }
                    }
                }
            } else {
                // For any state other than Success this box fills the space under the app bar; it
                // shows the loading view only while the view model reports loading, so a failure
                // leaves it empty behind the error dialog.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f), contentAlignment = Alignment.Center
                ) {
                    if (viewModel.loading.value.orFalse()) {
                        ComposeLoadingView(Modifier)
                    }
                }
            }
        }
    }

    /**
     * 用当前房间的成人数、儿童数、房价代码和房型代码构建查询参数；无房间信息时默认 1 成人。
     */
    fun buildRoomRateInputs(): List<ShopRoomRateCodeInput> {
        // Prefers the room passed by the caller and falls back to the first room in SearchHelper's
        // shared list; info is null only when neither exists.
        val info = guestRoomInfo ?: SearchHelper.getInstance().getOrCreateRooms().firstOrNull()
        // With no room info at all the request defaults to 1 adult, 0 children and null rate plan
        // and room type codes.
        val adultNum = info?.adultNum ?: 1
        val childNum = info?.childNum.orZeroInt()
        val ratePlanCode = info?.roomRate?.ratePlanCode
        val roomTypeCode = info?.roomType?.roomTypeCode

        val item = ShopRoomRateCodeInput(
            numAdults = adultNum,
            numChildren = childNum,
            ratePlanCode = ratePlanCode,
            roomTypeCode = roomTypeCode
        )
        // The adjoining-room flag is set only when the room type says true; otherwise the item
        // keeps whatever default ShopRoomRateCodeInput gives it.
        if (info?.roomType?.adjoiningRoom == true) {
            item.adjoiningRoom = true
        }
        // Always exactly one item, matching the index 0 lookup that RateDetailScreen uses on a
        // loaded result.
        return listOf(item)
    }

    /**
     * Confidential rates show a fixed label instead of a number; otherwise the after-tax guest
     * total and the points cost (0 when missing) are handed to formatPriceAndPoints together with
     * the currency code.
     */
    fun formatTotalPrice(
        context: Context, roomRate: HotelRoomRate?, currencyCode: String?
    ): String {
        return if (roomRate?.isConfidentialRate().orFalse()) {
            context.getString(R.string.hotel_confidential_rates)
        } else {
            PriceFormatter.formatPriceAndPoints(
                context,
                roomRate?.guestTotalCostAfterTax,
                currencyCode,
                roomRate?.totalCostPoints.orZeroInt().toLong()
            )
        }
    }

    /**
     * A null rate or a missing after-tax total counts as a zero price; used to hide the display
     * currency notice.
     */
    fun isZeroPrice(roomRate: HotelRoomRate?): Boolean {
        return roomRate?.guestTotalCostAfterTax.orZeroDouble() == 0.0
    }

    /**
     * A null rate or missing points total counts as zero points, which selects the nightly price
     * table in RateDetailScreen.
     */
    fun isZeroPoints(roomRate: HotelRoomRate?): Boolean {
        return roomRate?.totalCostPoints.orZeroInt() == 0
    }

    /**
     * Section heading with 30dp of space above it, which separates the sections of the breakdown.
     */
    @Composable
    private fun Tile(
        text: String = "",
        tag: String = "",
    ) {
        Text(
            text,
            modifier = Modifier
                .padding(top = 30.dp)
                .tileModifier(tag),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            color = ThemeColors.surface
        )
    }

    /**
     * Body text placed 2dp under a heading; the tag is passed to tileModifier as it is, including
     * the empty default.
     */
    @Composable
    private fun TileDes(
        text: String = "",
        tag: String = "",
    ) {
        Text(
            text,
            modifier = Modifier
                .padding(top = 2.dp)
                .tileModifier(tag),
            color = ThemeColors.surface,
            fontSize = 14.sp
        )
    }

    /**
     * One label-value row, with the label on the left and the value pushed to the right; only the
     * value carries the tag.
     */
    @Composable
    private fun TileTab(
        title: String = "",
        value: String = "",
        tag: String = "",
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeColors.surface
            )
            Text(
                value,
                modifier = Modifier.tileModifier(tag),
                color = ThemeColors.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Shows the add-ons total and one row per selected add-on, or a zero-size box when there are
     * no add-ons or none are selected.
     */
    @Composable
    private fun AddOnsView(
        addOns: AddOnsUI?
    ) {
        // A non-null AddOnsUI with a null or empty selection list is treated the same as no
        // add-ons.
        if (addOns != null && addOns.selectedAddOnsDetails.orEmpty().isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TileTab(
                    stringResource(id = R.string.add_ons_pop_addition_price_total),
                    PriceUtil.getPriceFromText(addOns.totalAddOnsAmountFmt, addOns.currencyCode),
                    "addOnsAmount"
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row's tags append the add-on code, so rows with different codes get
                    // distinct tags.
                    for (addOnsSelectedDetail in addOns.selectedAddOnsDetails.orEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // 附加设施的名称
                            Text(
                                text = "${addOnsSelectedDetail.addOnName}",
                                fontSize = 14.sp,
                                modifier = Modifier.tileModifier("addOnsItemName" + addOnsSelectedDetail.addOnCode)
                            )

                            // 附加设施的价格 = 数量 X 单价
                            // 公式为: 价格 = 总价
                            // 或者 价格 = 数量x单价=总价
                            val price = PriceUtil.getPriceFromText(
                                addOnsSelectedDetail.amount,
                                addOns.currencyCode
                            )
                            // Defaults to the plain amount; only multi-night per-night add-ons
                            // replace it with the expanded form.
                            var priceDetail = price
                            val averageDailyRate = PriceUtil.getPriceFromText(
                                addOnsSelectedDetail.averageDailyRateFmt, addOns.currencyCode
                            )
                            // With showPerNight and a count of 3, the text becomes the count, an
                            // x, the formatted average daily rate, an equals sign and the
                            // formatted amount; with a count of 1, a missing count or showPerNight
                            // false, only the amount is shown.
                            if (addOnsSelectedDetail.showPerNight && addOnsSelectedDetail.counts.orZeroInt() > 1) {
                                // 添加 数量X单价
                                priceDetail =
                                    "${addOnsSelectedDetail.counts}x$averageDailyRate=$price"
                            }
                            Text(
                                text = priceDetail,
                                fontSize = 14.sp,
                                modifier = Modifier.tileModifier("addOnsItemPrice" + addOnsSelectedDetail.addOnCode)
                            )
                        }
                    }
                }
            }
        } else {
            // An explicit zero-size box keeps the empty case from adding visible space to the
            // column.
            Box(modifier = Modifier.size(0.dp))
        }
    }

    /**
     * A missing intent or extra gives an empty string instead of null.
     */
    private fun Intent?.readCtyhocn(): String {
        return this?.getStringExtra(EXTRA_CTYHOCN).orEmpty()
    }

    private fun Intent?.readHotelDetail(): HotelDetail? {
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call, and both give null for a missing intent, bundle or key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_HOTEL_DETAIL, HotelDetail::class.java)
        } else {
            this?.extras?.getParcelable<HotelDetail>(EXTRA_HOTEL_DETAIL)
        }
    }

    private fun Intent?.readPromotions(): DcpHotelPromotions? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_DCP_HOTEL_PROMOTIONS, DcpHotelPromotions::class.java)
        } else {
            this?.extras?.getParcelable<DcpHotelPromotions>(EXTRA_DCP_HOTEL_PROMOTIONS)
        }
    }

    private fun Intent?.readGuestRoomInfo(): GuestRoomInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_GUEST_ROOM, GuestRoomInfo::class.java)
        } else {
            this?.extras?.getParcelable<GuestRoomInfo>(EXTRA_GUEST_ROOM)
        }
    }

    /**
     * 0 is the default for a missing or null index, so the first room is used unless the caller
     * set one.
     */
    private fun Intent?.readGuestRoomIndex(): Int {
        return this?.getIntExtra(EXTRA_GUEST_ROOM_INDEX, 0).orZeroInt()
    }

    /**
     * Missing or null means false, which keeps the booking bar hidden.
     */
    private fun Intent?.readShowBooking(): Boolean {
        return this?.getBooleanExtra(EXTRA_SHOW_BOOKING, false).orFalse()
    }

    /**
     * Missing or null means false, which hides the pre-authorisation tag.
     */
    private fun Intent?.readPreAuthSupport(): Boolean {
        return this?.getBooleanExtra(EXTRA_PRE_AUTH_SUPPORT, false).orFalse()
    }

    private fun Intent?.readGeneratedOffer(): GeneratedOffer? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_GENERATED_OFFER, GeneratedOffer::class.java)
        } else {
            this?.extras?.getParcelable<GeneratedOffer>(EXTRA_GENERATED_OFFER)
        }
    }

    /**
     * Non-null only when the caller passed options; onCreate uses that to decide between reusing
     * them and loading new ones.
     */
    private fun Intent?.readPaymentOptions(): ShopPaymentOptions? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_SHOP_PAYMENT_OPTIONS, ShopPaymentOptions::class.java)
        } else {
            this?.extras?.getParcelable<ShopPaymentOptions>(EXTRA_SHOP_PAYMENT_OPTIONS)
        }
    }

    /**
     * Null when the caller passed no add-ons, in which case AddOnsView draws nothing.
     */
    private fun Intent?.readAddOns(): AddOnsUI? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.extras?.getParcelable(EXTRA_ADD_ONS, AddOnsUI::class.java)
        } else {
            this?.extras?.getParcelable<AddOnsUI>(EXTRA_ADD_ONS)
        }
    }
}
