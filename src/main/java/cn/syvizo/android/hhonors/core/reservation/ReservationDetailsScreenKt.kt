/*
 * Builds the Jetpack Compose screen that shows one stay reservation, along with the click actions
 * that start from it. ContentView observes the view model's reservation and lays out HotelInfo,
 * RateInfo, SpecialRequirements, GuestInfo, PaymentInfo, HotelPolicy and cancelRules in one
 * scrolling column. Once the scroll passes a fixed offset, it changes the title bar, adds a date
 * bar and switches the status-bar icon style. Click handlers are plain top-level functions that
 * open other activities, bottom sheets or CoreMaterialDialog dialogs, and cancellations end in the
 * view model's loadCancelConfirmation or cancelReservation. Many helpers cast the Context to
 * ReservationDetailsScreenActivity, CoreBaseActivity or FragmentActivity, so they must be called
 * with such an activity. A file-level flag, isCancelInProgress, is set when a room removal is
 * confirmed and cleared by onDialogDismissed.
 */
@file:JvmName("ReservationDetailsScreenKt")

package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.search.hotel.rate.ReservationRateDetailActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.time.LocalDate
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.ContextUtils
import unnamed.HotelDateUtils
import unnamed.RoomPriceFormatter
import cn.syvizo.android.hhonors.core.extension.orFalse
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import unnamed.HhUniversalColors
import unnamed.ReservationPriceFormatter
import unnamed.createDialIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import unnamed.AppBar
import unnamed.BrandResourceMapper
import unnamed.ComposeLoadingView
import unnamed.ThemeColors
import unnamed.withTestTag
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.ClickableModifier
import unnamed.HeightSpacer
import unnamed.RoundedClipModifier
import unnamed.StringConcat3
import unnamed.TestTagModifier
import unnamed.TextJoiner
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import unnamed.AppColors
import unnamed.HButton
import unnamed.ReservationInvoker
import android.content.Intent
import android.os.Build
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelPolicyScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import unnamed.CardUtils
import cn.syvizo.android.hhonors.core.pay.PaymentType
import androidx.compose.ui.text.style.TextDecoration
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import unnamed.PriceUtil
import unnamed.TextWithIcon
import unnamed.orZeroInt
import unnamed.withTag
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import unnamed.buildAnnotatedText
import unnamed.orZeroLong
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import unnamed.hiltonSerifSemibold
import unnamed.ServiceLocatorInstance
import unnamed.trackBookingCancelled
import unnamed.trackRateDetailsViewed
import unnamed.trackRulesPolicies

/**
 * Fills a dialog that offers to phone the hotel instead of cancelling in the app. The positive
 * button starts the dialer with phone and the negative one only closes the dialog. Because
 * canceledOnTouchOutside is false, the user must pick a button, and autoDismiss(true) closes the
 * dialog after either one.
 */
private fun showContactHotelDialog(phone: String, controller: CoreMaterialDialog.DialogBuilder) {
    controller.title(R.string.stays_cancel_title)
    controller.content(R.string.stays_cancel_message)
    controller.positiveText(R.string.stays_cancel_contact_hotel)
    controller.negativeText(R.string.close)
    controller.canceledOnTouchOutside(false)
    controller.autoDismiss(true)
    controller.onPositive { dialog, dialogAction ->
        dialPhoneNumber(controller, phone, dialog, dialogAction)
    }
}

/**
 * Opens the dialog for cancelling the whole reservation. The payment detail is read once from the
 * LiveData's current value, so a detail that arrives while the dialog is open does not change its
 * text. The cast needs a CoreBaseActivity context; any other context throws ClassCastException.
 */
private fun showCancelFlow(
    viewmodel: NewReservationDetailsScreenViewModel,
    context: Context,
    mReservation: Reservation
) {
    val paymentDetailValue = viewmodel.paymentDetail.value?.data
    // A null payment detail is passed to isAlipayPreAuth as it is, and configureCancelDialog then
    // falls through to the credit-card message unless the view model reports a pre-authorisation.
    val isAlipayPreAuth = viewmodel.isAlipayPreAuth(paymentDetailValue)

    (context as CoreBaseActivity).showMaterialDialog { controller ->
        configureCancelDialog(context, isAlipayPreAuth, paymentDetailValue, viewmodel, mReservation, controller)
    }
}

/** Fills in the dialog that asks before the whole reservation is cancelled. */
private fun configureCancelDialog(
    context: Context,
    isAlipayPreAuth: Boolean,
    paymentDetailValue: PaymentDetail?,
    viewmodel: NewReservationDetailsScreenViewModel,
    mReservation: Reservation,
    controller: CoreMaterialDialog.DialogBuilder,
) {
    controller.title(R.string.stays_cancel_title)
    // The message is chosen in the order of the when branches. Example: a pre-authorised payment
    // gets the credit-card text even if its altPaymentType is ALIPAY, because isAlipayPreAuth is
    // tested first. A plain ALIPAY or WECHAT payment gets the Alipay/WeChat Pay text. A card
    // payment or a null detail gets the credit-card text.
    controller.content(
        context.getString(
            when {
                isAlipayPreAuth -> R.string.stays_cancel_message_credit_card
                paymentDetailValue?.altPaymentType == AltPaymentType.ALIPAY || paymentDetailValue?.altPaymentType == AltPaymentType.WECHAT -> {
                    R.string.stays_cancel_message_alipay_wechatpay
                }
                else -> R.string.stays_cancel_message_credit_card
            }
        )
    )
    // The positive button keeps the reservation and the negative button cancels it, so only the
    // onNegative callback below sends a request. Swapping the two texts without swapping the
    // callbacks would make the keep button cancel.
    controller.positiveText(R.string.hh_think_again)
    controller.negativeText(R.string.hh_cancel_order)
    controller.canceledOnTouchOutside(false)
    controller.autoDismiss(true)
    controller.onNegative { dialog, dialogAction ->
        val confNumber = mReservation.confNumber.orEmpty()
        // A null confirmation number goes out as an empty string; the whole reservation object is
        // passed along with it.
        viewmodel.loadCancelConfirmation(confNumber, mReservation)
    }
}

// **** COMMON FUNCTIONS ****
fun callHotel(
    context: Context,
    mReservation: Reservation,
    viewmodel: NewReservationDetailsScreenViewModel
) {
    // This three-argument overload is the cancel entry point reached from the hotel row; it casts
    // to ReservationDetailsScreenActivity and throws for any other context. A missing hotel phone
    // number is passed on as an empty string.
    val activity = context as ReservationDetailsScreenActivity
    // promptPhoneCall picks between the in-app cancel flow, given as the trailing lambda, and a
    // dialog that asks the user to phone the hotel.
    promptPhoneCall(
        viewmodel,
        activity,
        mReservation.hotel?.contactInfo?.phoneNumber.orEmpty()
    ) {
        showCancelFlow(viewmodel, context, mReservation)
    }
    // The booking-cancelled event is tracked right after the prompt is shown, on either path and
    // before the user confirms anything. It is keyed by the hotel's ctyhocn, or by an empty string
    // when that is missing.
    ServiceLocatorInstance.getInstance().analytics.trackBookingCancelled(mReservation.hotel?.ctyhocn.orEmpty())
}

/**
 * Decides where a cancel request goes. Example: an Alipay pre-authorised stay (isAltPayment true,
 * isAlipayPreAuth true) runs onCancel. Any other Alipay or WeChat Pay stay gets the contact-hotel
 * dialog. A stay that is not paid by an alternative payment also runs onCancel.
 */
private fun promptPhoneCall(
    viewmodel: NewReservationDetailsScreenViewModel,
    activity: ReservationDetailsScreenActivity,
    phone: String,
    onCancel: () -> Unit
) {
    if (viewmodel.isAltPayment()) {
        // The payment detail is read from the LiveData's current value at click time; it is not
        // observed.
        val paymentDetailValue = viewmodel.paymentDetail.value?.data
        if (viewmodel.isAlipayPreAuth(paymentDetailValue)) {
            onCancel()
        } else {
            activity.showMaterialDialog { controller -> showContactHotelDialog(phone, controller) }
        }
    } else {
        onCancel()
    }
}

private fun dialPhoneNumber(
    controller: CoreMaterialDialog.DialogBuilder,
    phone: String,
    dialog: MaterialDialog,
    dialogAction: DialogAction
) {
    // Builds the dial intent from the dialog builder's own context, so it works from any dialog
    // this file fills, whichever activity shows it.
    controller.context.startActivity(
        ContextUtils.createDialIntent(
            controller.context,
            phone
        )
    )
}

/**
 * Turns one reservation date string into a display pair from HotelDateUtils.getDateAndWeekdayPair.
 * A null, empty or unparsable string falls back to today, so the caller always gets a pair.
 * ContentView uses only the first element of each pair in its date bar.
 */
private fun getStayDateRange(context: Context, reservationDate: String?): Pair<String, String> {
    val dateTime =
        HotelDateUtils.parseLocalDate(reservationDate.orEmpty()) ?: LocalDate.now()
    return HotelDateUtils.getDateAndWeekdayPair(context, dateTime)
}

/**
 * Drives the full-screen loading overlay. It is true while either cancellation LiveData holds
 * CampaignLoadingStarted, or while the loading flag is true; a null loading value counts as false
 * through orFalse. Evaluation stops at the first true term, so the later observations are skipped
 * in compositions where an earlier one is already true.
 */
@Composable
private fun showLoading(viewmodel: NewReservationDetailsScreenViewModel): Boolean {
    val cancelResultLiveData = viewmodel.cancelResult.observeAsState()
    return cancelResultLiveData.value == CampaignLoadingStarted
            || viewmodel.cancelState.observeAsState().value == CampaignLoadingStarted
            || viewmodel.loading.observeAsState().value.orFalse()
}

/**
 * Example: cancelEligible true with paymentWV false gives true. cancelEligible true, paymentWV
 * true and guarMethodCode "WV" gives false. A null cancelEligible gives false through orFalse,
 * whatever the other inputs are. cancelRules and RateInfo both use this check.
 */
fun canCancel(paymentWV: Boolean, mReservation: Reservation): Boolean {
    return mReservation.cancelEligible.orFalse() &&
            !(paymentWV &&
                    mReservation.guarantee?.guarMethodCode == "WV")
}

// shows only the last four digits of the card number
fun maskCardNumber(cardNum: String?): String {
    // Null or empty input gives an empty string, so PaymentInfo shows no mask groups at all when
    // the guarantee has no card number.
    if (cardNum.isNullOrEmpty()) {
        return ""
    }
    // Example: "123" becomes three masked groups followed by "123"; numbers of four characters or
    // fewer are appended in full.
    if (cardNum.length <= 4) {
        return "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $cardNum"
    }
    // Example: a 16-character number ending in "4321" becomes three masked groups of four followed
    // by "4321". coerceAtLeast(0) keeps the substring start from going negative.
    return "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
            cardNum.substring((cardNum.length - 4).coerceAtLeast(0))
}

/**
 * Does nothing when the reservation has no hotel. The brand code is written onto the value
 * returned by hotel.copy(), not onto mReservation.hotel itself, and the confirmation number goes
 * along, empty when null.
 */
fun openMap(context: Context, mReservation: Reservation) {
    mReservation.hotel?.let {
        HotelDetailsMapScreenActivity.start(
            context,
            it.copy().apply { brandCode = mReservation.brandCode.orEmpty() },
            mReservation.confNumber.orEmpty()
        )
    }
}

/**
 * Returns the guest description that RoomPriceFormatter.describeGuests builds for the room;
 * RateInfo shows the same text in its guest rows.
 */
private fun formatRoomType(context: Context, room: Room): String {
    return RoomPriceFormatter.describeGuests(context, room)
}

// open rate details
private fun openRateDetails(context: Context, mReservation: Reservation, paymentDetail: PaymentDetail?) {
    // Needs a ReservationDetailsScreenActivity context. isAltPayment is true only for ALIPAY or
    // WECHAT, and it is false when paymentDetail is null.
    val activity = context as ReservationDetailsScreenActivity
    val isAltPayment = paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ||
            paymentDetail?.altPaymentType == AltPaymentType.WECHAT
    val intent = ReservationRateDetailListActivity.newIntent(activity, isAltPayment, mReservation)
    activity.startActivity(intent)
}

// open room type dialog
private fun openRoomTypeDialog(room: Room, context: Context) {
    // Forwards to showRoomTypeDialog, which shows the room's name and description in a bottom
    // sheet.
    showRoomTypeDialog(room, context)
}

// open the room's rate details; the result updates the add-ons
fun openRoomRateDetail(
    context: Context,
    viewmodel: NewReservationDetailsScreenViewModel,
    mReservation: Reservation,
    room: Room,
    paymentDetail: PaymentDetail?
) {
    // isAltPayment is true only for ALIPAY or WECHAT; a null paymentDetail gives false.
    val isAltPayment = paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ||
            paymentDetail?.altPaymentType == AltPaymentType.WECHAT
    val activity = context as ReservationDetailsScreenActivity
    // The callback is installed before the launch, and handleUpdateTotalPriceResult clears it as
    // soon as it runs. Each launch therefore pairs with exactly one result handling, which
    // captures the view model given here.
    activity.activityResultCallback = { result -> activity.handleUpdateTotalPriceResult(viewmodel, result) }
    // AddOnsUI.fromReservation builds the add-on state from the reservation, the flag true and the
    // view model's current addOns. handleUpdateTotalPriceResult later reads the add-ons and a Room
    // back from the activity result.
    activity.activityResultLauncher.launch(
        ReservationRateDetailActivity.newIntent(
            activity,
            isAltPayment,
            AddOnsUI.fromReservation(mReservation, true, viewmodel.addOns),
            mReservation,
            room
        )
    )
    // The rate-details view is tracked after the launch call, keyed by the hotel's ctyhocn or by
    // an empty string.
    ServiceLocatorInstance.getInstance().analytics.trackRateDetailsViewed(mReservation.hotel?.ctyhocn.orEmpty())
}

/**
 * 取消规则
 */
@Composable
fun cancelRules(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    // isWvHhReservation is true only when the web-view payment mode is on and the guarantee method
    // code is "WV". canCancel is false in exactly that case too, so exactly one of the three
    // blocks below is shown: the cancel link, the generic tip or the WV notice.
    val isWvHhReservation =
        if (model.paymentWebView) reservation.guarantee?.guarMethodCode == "WV" else false
    if (canCancel(model.paymentWebView, reservation)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.reservation_cancel_reservation),
                color = HhUniversalColors.getDarkHintText(),
                fontSize = 14.sp,
                modifier = Modifier
                    .testTag("cancelButton")
                    .clickable {
                        // This link opens the whole-reservation cancel dialog directly; it does
                        // not go through the contact-hotel prompt that the three-argument
                        // callHotel uses.
                        showCancelFlow(model, context, reservation)
                    },
                textAlign = TextAlign.Center
            )
        }
    }
    // Stays that cannot be cancelled and are not WV-guaranteed get the generic no-cancel tip with
    // a warning icon.
    if (!canCancel(model.paymentWebView, reservation) && !isWvHhReservation) {
        TextWithIcon(
            text = stringResource(id = R.string.hotel_no_cancel),
            iconRes = R.drawable.ic_cancel_warning,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("cancelTips"),
            fontSize = 12.sp,
            color = HhUniversalColors.getDarkHintText(),
            textAlign = TextAlign.Center,
            textTag = "cancelTipsText",
            iconTag = "cancelTipsIcon"
        )
    }
    // WV-guaranteed stays get their own notice on a rounded, tinted background instead of the
    // generic tip.
    if (isWvHhReservation) {
        TextWithIcon(
            text = stringResource(id = R.string.hotel_no_cancel_wv),
            iconRes = R.drawable.ic_reservation_details_wv,
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .background(Color(0xFFE8F6FC), RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .testTag("noCancelWv"),
            fontSize = 12.sp,
            color = Color(0xFF19435F),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the room name and description in a HotelRoomInfoBottomSheetDialogFragment under the
 * fragment tag "TAG". The caller passes the activity's supportFragmentManager, which is why both
 * room dialog helpers cast to FragmentActivity.
 */
fun showRoomInfoBottomSheet(
    supportFragmentManager: FragmentManager,
    roomName: String,
    roomDes: String
) {
    HotelRoomInfoBottomSheetDialogFragment.newInstance(
        roomName, roomDes
    ).show(supportFragmentManager, "TAG")
}

fun formatReservation(
    context: Context,
    reservation: Reservation
): String {
    // The reservation's total price, as the form details screen shows it.
    return ReservationPriceFormatter.formatTotalPrice(context, reservation)
}

@Composable
fun content(
    modifier: Modifier = Modifier,
    state: ScrollState,
    reservation: Reservation,
    viewModel: NewReservationDetailsScreenViewModel
) {
    val context = LocalContext.current
    // The sections are composed top to bottom in this order. The scroll state comes from
    // ContentView, which reads the same state to decide when the header has been scrolled past.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied to this zero-height Spacer, not to the Column. Its
        // paddings (system bars plus 44dp from ContentView) therefore become a leading gap that
        // scrolls away with the content and keeps the first section below the title bar.
        Spacer(modifier = modifier.height(0.dp))
        HotelInfo(context, reservation)
        RateInfo(context, reservation, viewModel)
        SpecialRequirements(context, reservation)
        GuestInfo(context, reservation)
        PaymentInfo(context, reservation, viewModel)
        HotelPolicy(context, reservation)
        cancelRules(context, reservation, viewModel)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 32.dp)
                .testTag("hotline"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            // The consult-line string is both the visible link text and the number passed to
            // createDialIntent, so editing that resource also changes what is dialed.
            val hotel =
                context.getString(R.string.hh_hotel_consult_call)
            Text(
                text = stringResource(id = R.string.hh_no_cancel_hint),
                color = HhUniversalColors.getHintText(),
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = hotel,
                modifier = Modifier
                    .testTag("hotelCall")
                    .clickable {
                        context.startActivity(context.createDialIntent(hotel))
                    },
                color = HhUniversalColors.Blue,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600
            )
        }
    }
}

/**
 * Preview entry that builds a fresh view model; ContentView shows nothing while that model's
 * reservation LiveData holds no value.
 */
@Preview(showBackground = true)
@Composable
fun contentPreview() {
    ContentView(NewReservationDetailsScreenViewModel())
}

// Observes the reservation and lays out the scrollable details body, the title bar,
// the date bar shown once the header is scrolled past, and the loading overlay.
// The status bar icons follow the header state.
@Composable
fun ContentView(viewModel: NewReservationDetailsScreenViewModel) {
    // Returning early leaves the screen empty while the reservation is null; the layout is
    // composed once a value arrives.
    val reservation = viewModel.reservation.observeAsState().value ?: return
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // derivedStateOf is read on every scroll change but only notifies readers when the boolean
    // flips. As a result, the header swap recomposes once at the crossing and not on each scrolled
    // pixel.
    val isHeaderPast by remember { derivedStateOf { isPastHeaderThreshold(scrollState) } }
    // Below the threshold the title bar uses the brand colour from BrandResourceMapper, with a
    // null brand code passed as an empty string; past it, it uses the collapsed header colour.
    val backgroundColor = if (isHeaderPast) ThemeColors.collapsedHeaderColor() else colorResource(id = BrandResourceMapper.getReservationBgColorRes(reservation.brandCode ?: ""))
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // update status bars
        val view = LocalView.current
        // In edit mode (layout preview) there is no Activity window, so the status-bar update is
        // skipped. Elsewhere view.context must be an Activity, or the cast throws.
        if (!view.isInEditMode) {
            val insetsController = WindowCompat.getInsetsController((view.context as Activity).window, view)
            // Keyed on isHeaderPast, the effect reruns only when the header state flips. Past the
            // header, isAppearanceLightStatusBars is set to true, which asks the system for dark
            // status-bar icons; before that it is false.
            LaunchedEffect(isHeaderPast) {
                insetsController.isAppearanceLightStatusBars = isHeaderPast
            }
        }
        ConstraintLayout {
            val (titleBar, dateBar, detailsBody, spareRef) = createRefs()
            // The details body and the title bar both link to the parent top. The AppBar, composed
            // after the body, is drawn over it, and the body's own top gap keeps its first content
            // visible below the bar.
            content(
                Modifier
                    .systemBarsPadding()
                    .padding(top = 44.dp)
                    .constrainAs(detailsBody) {
                        top.linkTo(parent.top)
                    },
                scrollState,
                reservation,
                viewModel
            )
            AppBar(
                modifier = Modifier
                    .background(backgroundColor)
                    .systemBarsPadding()
                    .constrainAs(titleBar) {
                        top.linkTo(parent.top)
                    },
                title = if (isHeaderPast) reservation.hotel?.name.orEmpty() else stringResource(id = R.string.reservation_order_detail),
                titleTag = "title",
                darkIcon = isHeaderPast,
                onBack = { (context as? Activity)?.finish() }
            )
            // The date bar exists only past the threshold and is linked below the title bar, so it
            // appears and disappears together with the collapsed header.
            if (isHeaderPast) {
                val arrive = reservation.arrivalDate.orEmpty()
                val departure = reservation.departureDate.orEmpty()
                // Only the date half of each pair is used, and the template joins arrival and
                // departure with a hyphen. Missing dates become empty strings, which
                // getStayDateRange turns into today.
                val arrivalText = getStayDateRange(context, arrive).first
                val departureText = getStayDateRange(context, departure).first
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.collapsedHeaderColor())
                        .drawBehind {
                            // The line is drawn along the row's bottom edge, using the full width
                            // and height measured before the inner padding is applied, so it
                            // separates the date bar from the body below.
                            drawLine(
                                color = Color.LightGray,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height)
                            )
                        }
                        .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                        .constrainAs(dateBar) {
                            top.linkTo(titleBar.bottom)
                        },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "$arrivalText-$departureText",
                        modifier = Modifier.withTestTag("topArrivalTime"),
                        color = ThemeColors.subtitleTextColor,
                        fontSize = 14.sp
                    )
                    Text(
                        text = stringResource(id = R.string.reservation_order_conf_number) + " " + reservation.confNumber.orEmpty(),
                        modifier = Modifier.withTestTag("topConfNumber"),
                        color = ThemeColors.subtitleTextColor,
                        fontSize = 14.sp
                    )
                }
            }
            // The loading overlay is composed last inside the ConstraintLayout, so it covers the
            // body and both bars while a cancellation or load is running.
            if (showLoading(viewModel)) {
                ComposeLoadingView(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * 400.dp.value is the plain float 400, and it is compared with the scroll offset in pixels.
 * Example: value 401 gives true and value 400 gives false, whatever the screen density.
 * isScrollable returns the same result.
 */
fun isPastHeaderThreshold(state: ScrollState): Boolean {
    return state.value > 400.dp.value
}

/**
 * Guest card whose header row is always visible. Below it, the capitalised name alone is shown in
 * the initial state, and the full rows from GuestContactDetails take its place after the arrow is
 * tapped.
 */
@Composable
fun GuestInfo(context: Context, reservation: Reservation) {
    // Guest details start folded; the arrow icon toggles them.
    var showGuest by remember { mutableStateOf(true) }

    // Shown as "LastName FirstName", each part with its first letter in upper case.
    val guestName = reservation.guest?.name?.let { name ->
        val lastName = (name.lastName ?: "").replaceFirstChar { it.uppercase() }
        // Example: lastName "smith" and firstName "anna" become "Smith" and "Anna". A null part
        // becomes "", and replaceFirstChar leaves "" unchanged.
        val firstName = (name.firstName ?: "").replaceFirstChar { it.uppercase() }
        TextJoiner.concat(lastName, " ", firstName)
    } ?: ""

    // The outer padding comes first in the chain, then the rounded clip from RoundedClipModifier,
    // the white background and the inner padding. This insets the white card 16dp from the screen
    // sides and insets its content from the card edge.
    val layoutModifier = TestTagModifier.testTag(
        RoundedClipModifier.clipRounded(
            8.0f,
            Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp).fillMaxWidth()
        )
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        "guestInfoLayout"
    )

    Column(modifier = layoutModifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reservation_item_title_guest_information),
                modifier = TestTagModifier.testTag(Modifier, "guestTypeDisplayText"),
                color = ThemeColors.titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
            // The arrow points down while showGuest is true, that is, while only the name line is
            // shown; tapping it flips the state and swaps the content below.
            Image(
                painter = painterResource(
                    if (showGuest) R.drawable.icon_arrow_down else R.drawable.icon_arrow_up
                ),
                contentDescription = null,
                modifier = ClickableModifier.clickable(
                    TestTagModifier.testTag(Modifier, "guestTypeDisplayIcon"),
                    { showGuest = !showGuest }
                )
            )
        }

        // This condition and the one below are complementary, so the name line and the full
        // contact block never appear together.
        if (showGuest) {
            Text(
                text = guestName,
                modifier = TestTagModifier.testTag(Modifier.padding(top = 16.dp), "foldGuestNameText"),
                color = ThemeColors.valueColor,
                fontSize = 14.sp
            )
        }

        if (!showGuest) {
            GuestContactDetails(guestName, reservation)
        }
    }
}

/** The guest's name, first phone and first e-mail, each as a label with its value. */
@Composable
fun GuestContactDetails(guestName: String, reservation: Reservation) {
    Column {
        // Each row has a label, a fixed gap and a value, and is aligned on the bottom so that
        // labels and values of different text sizes line up on one baseline.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(R.string.hh_guest),
                modifier = TestTagModifier.testTag(Modifier.padding(top = 16.dp), "guestNameTitle"),
                color = ThemeColors.labelColor,
                fontSize = 14.sp
            )
            Spacer(Modifier.width(24.dp))
            Text(
                text = guestName,
                modifier = TestTagModifier.testTag(Modifier.padding(top = 16.dp), "guestName"),
                color = ThemeColors.valueColor,
                fontSize = 14.sp
            )
        }

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(R.string.hh_mobile_number),
                color = ThemeColors.labelColor,
                fontSize = 14.sp
            )
            HeightSpacer.space(24.0f, Modifier)
            // Only the first phone on the guest is used. Its masked number follows a fixed run of
            // mask characters, and a missing phone leaves just that run.
            val phoneNumberMasked = reservation.guest?.phones?.firstOrNull()?.phoneNumberMasked
            Text(
                text = "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7" + (phoneNumberMasked ?: ""),
                modifier = TestTagModifier.testTag(Modifier, "guestPhone"),
                color = ThemeColors.valueColor,
                fontSize = 14.sp
            )
        }

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = TextJoiner.join(stringResource(R.string.hh_email_box), "    "),
                color = ThemeColors.labelColor,
                fontSize = 14.sp
            )
            HeightSpacer.space(24.0f, Modifier)
            // Only the first e-mail is used; a missing one shows as an empty value next to its
            // label.
            val emailAddressMasked = reservation.guest?.emails?.firstOrNull()?.emailAddressMasked
            // Replaces one mask character with the one used in the phone prefix, so both contact
            // lines show the same mask glyph.
            Text(
                text = (emailAddressMasked ?: "").replace("\u2022", "\u00b7"),
                modifier = TestTagModifier.testTag(Modifier, "guestEmail"),
                color = ThemeColors.valueColor,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun HorLine(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the width, height and colour. Padding passed in, as
    // RateInfo and SpecialRequirements pass it, therefore surrounds the 0.5dp line instead of
    // shrinking it.
    Box(
        modifier.then(
            Modifier.fillMaxWidth()
                .height(0.5.dp)
                .background(Color(4292730333L))
        )
    )
}

/**
 * Forwards to showRoomItem, which opens the single-room rate detail with the payment detail read
 * from the view model at call time.
 */
fun roomSummary(context: Context, viewModel: NewReservationDetailsScreenViewModel, resv: Reservation, room: Room) {
    showRoomItem(context, viewModel, resv, room)
}

// Hotel info header of the reservation details screen: the background image, the welcome and
// confirmation texts, the hotel image and name with its info icon, the phone and location row,
// and the stay dates with the reorder button.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HotelInfo(context: Context, reservation: Reservation) {
    // The Box stacks its children. The tinted background image comes first, then the welcome and
    // confirmation-number row at the top, then the white card pushed 60dp down so that it overlaps
    // the background.
    Box(contentAlignment = Alignment.TopStart) {
        // The fixed background drawable is tinted with the brand's reservation colour, so each
        // brand shows the same shape in its own colour; a null brand code is looked up as an empty
        // string.
        Image(
            painter = painterResource(id = R.drawable.bg_reservation_detail_top),
            contentDescription = null,
            modifier = Modifier.height(240.dp).fillMaxWidth().testTag("topBackGround"),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(
                colorResource(BrandResourceMapper.getReservationBgColorRes(reservation.brandCode ?: ""))
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("hotelInfoLayout"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val lastNameRaw = reservation.guest?.name?.lastName ?: ""
                // Upper-cases only the first character. Example: "smith" becomes "Smith", and an
                // empty or missing name gives "". The surname comes first in the welcome text, in
                // the same order GuestInfo uses.
                val lastName = if (lastNameRaw.isNotEmpty()) lastNameRaw[0].uppercase() + lastNameRaw.substring(1) else ""
                val firstNameRaw = reservation.guest?.name?.firstName ?: ""
                val firstName = if (firstNameRaw.isNotEmpty()) firstNameRaw[0].uppercase() + firstNameRaw.substring(1) else ""
                Text(
                    text = stringResource(R.string.reservation_order_welcome, TextJoiner.join(lastName, " ", firstName)),
                    color = AppColors.headerText, fontSize = 17.sp,
                    fontFamily = hiltonSerifSemibold,
                    modifier = Modifier.testTag("welcomeText")
                )
            }

            Column(modifier = Modifier.testTag(""), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = stringResource(R.string.hh_reservation_confirmation_number),
                        color = AppColors.onSurface, fontSize = 11.sp,
                        fontFamily = hiltonSerifSemibold,
                        modifier = Modifier.testTag("bookText")
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.rectangle),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("confNumberCopy")
                            .clickable(onClick = remember(context, reservation) { { copyConfNumber(context, reservation) } })
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = reservation.confNumber ?: "",
                        color = AppColors.onSurface, fontSize = 17.sp,
                        modifier = Modifier.testTag("confNumberText")
                    )
                }
            }
        }

        Column(
            modifier = RoundedClipModifier.clip(8.0f, Modifier.padding(start = 16.dp, top = 60.dp, end = 16.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.height(150.dp), contentAlignment = Alignment.BottomStart) {
                // A null master image URL is passed to Glide as an empty string; the photo is
                // cropped to fill the 150dp-high box.
                GlideImage(
                    model = reservation.hotel?.images?.master?.url ?: "",
                    contentDescription = "dkSkinImage",
                    modifier = Modifier.height(150.dp).fillMaxWidth().testTag("hotelImage"),
                    contentScale = ContentScale.Crop
                )
                // A vertical gradient overlay runs from the given colour at the top and bottom
                // edges to transparent in the middle, and alpha(0.5f) halves its opacity. The
                // brand logo composed after it sits on top.
                Box(
                    modifier = Modifier.height(150.dp).fillMaxSize()
                        .background(Brush.verticalGradient(
                            0f to Color(0x80000000), 0.5f to Color.Transparent, 1f to Color(0x80000000)
                        ))
                        .alpha(0.5f)
                )
                // Affiliate hotels get no brand logo. Any other case, including a null
                // isAffiliate, shows the brand placeholder for the reservation's brand code.
                if (reservation.hotel?.isAffiliate == true) {
                    // no brand image
                } else {
                    Image(
                        painter = painterResource(
                            id = BrandResourceMapper.getStandardPlaceholderLeftRes(reservation.brandCode)
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 26.dp, bottom = 8.dp).height(50.dp).width(100.dp)
                            .testTag("brandImage"),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            // The info icon opens the hotel detail screen by ctyhocn; the name text itself is not
            // clickable.
            TextWithIcon(
                text = reservation.hotel?.name ?: "",
                iconRes = R.drawable.ic_reservation_details_info,
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().padding(horizontal = 16.dp).testTag("nameText"),
                fontSize = 18.sp, color = AppColors.surface,
                textAlign = TextAlign.Center, fontWeight = FontWeight.W600,
                iconSize = 14.dp,
                textTag = "hotelName", iconTag = "hotelNameInfoIcon",
                onIconClick = { openHotelDetail(context, reservation) }
            )

            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {
                // This icon calls the two-argument callHotel, which dials straight away. The
                // three-argument overload, which routes through the cancel prompt, is not used
                // here.
                Image(
                    painter = painterResource(id = R.drawable.ic_reservation_details_call),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp).size(16.dp).padding(1.dp)
                        .testTag("hotelPhoneIcon")
                        .clickable(onClick = remember(context, reservation) { { callHotel(context, reservation) } }),
                    colorFilter = ColorFilter.tint(AppColors.primary)
                )
                Box(modifier = Modifier.padding(top = 2.dp).padding(horizontal = 12.dp).height(16.dp).width(0.5f.dp).background(Color(0xFFDDDDDD)))
                // The map icon and the address text below share the same kind of handler: a
                // ReservationInvoker remembered per context and reservation.
                Image(
                    painter = painterResource(id = R.drawable.ic_reservation_details_map),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 2.dp).size(16.dp).testTag("locationIcon")
                        .clickable(onClick = remember(context, reservation) { ReservationInvoker(context, reservation) })
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = reservation.hotel?.addressLine ?: "",
                    color = AppColors.error, fontSize = 12.sp, fontWeight = FontWeight.W500,
                    modifier = Modifier.testTag("locationText")
                        .clickable(onClick = remember(context, reservation) { ReservationInvoker(context, reservation) })
                )
            }

            // Unparsable or missing dates fall back to today, so the night count below is always
            // computed from two real dates.
            val arrivalDateObj = HotelDateUtils.parseLocalDate(reservation.arrivalDate ?: "") ?: LocalDate.now()
            val departureDateObj = HotelDateUtils.parseLocalDate(reservation.departureDate ?: "") ?: LocalDate.now()
            val nights = HotelDateUtils.daysBetween(arrivalDateObj, departureDateObj)

            // When daysBetween returns 0, a single centred day-use block with the departure date
            // is shown. This happens for a same-day stay, and also when both dates fail to parse
            // and both fall back to today. Otherwise arrival, night count and departure are laid
            // out side by side.
            if (nights == 0) {
                val depPair = HotelDateUtils.getDateAndWeekdayPair(context, departureDateObj)
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "${depPair.first} ${depPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_day_room_subtitle, depPair.first)}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.testTag("daytimeArrivalTime")
                    )
                }
            } else {
                val arrPair = HotelDateUtils.getDateAndWeekdayPair(context, arrivalDateObj)
                val depPair = HotelDateUtils.getDateAndWeekdayPair(context, departureDateObj)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("nightRoomLayout"),
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${arrPair.first} ${arrPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_arrival_suffix, reservation.hotel?.registration?.checkinTime ?: "")}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        modifier = Modifier.padding().testTag("arrivalTime")
                    )

                    Row(
                        modifier = RoundedClipModifier.clip(12.0f, Modifier.wrapContentSize())
                            .background(Color(0xFFCCCCCC)).padding(horizontal = 6.dp).testTag("nightsLayout"),
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_subtract_grey), contentDescription = null)
                        Spacer(modifier = Modifier.width(2.dp))
                        // The night count is formatted into the suffix resource as a string, for
                        // example 3 becomes "3".
                        Text(
                            text = stringResource(R.string.hh_home_list_upcoming_stay_nights_suffix, nights.toString()),
                            color = AppColors.surface, fontSize = 12.sp, lineHeight = 14.sp,
                            modifier = Modifier.testTag("nights")
                        )
                    }

                    Text(
                        text = "${depPair.first} ${depPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_leave_suffix, reservation.hotel?.registration?.checkoutTime ?: "")}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding().testTag("leaveTime")
                    )
                }
            }

            // A 0.5dp divider inset 16dp on both sides separates the dates from the reorder
            // button.
            Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(0.5f.dp).background(Color(0xFFDDDDDD)))

            // The modifier click runs onHotelInfoClick and the button's click runs
            // onReservationHotelClick. Both lambdas are remembered per reservation and
            // context.
            HButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
                    .testTag("reOrderButton")
                    .clickable(onClick = remember(reservation, context) { { onHotelInfoClick(reservation, context) } }),
                text = stringResource(R.string.hh_reorder),
                testTag = "confirmButton",
                contentColor = AppColors.onSurface, backgroundColor = AppColors.primary,
                onClick = remember(reservation, context) { { onReservationHotelClick(reservation, context) } }
            )
        }
    }
}

/**
 * Handles the result from the room rate-detail screen. The callback is cleared first so that a
 * later, unrelated result is not routed here. Then, only when the boolean extra
 * RESULT_KEY_UPDATE_TOTAL_PRICE is true, the add-ons and the room are read and pushed into the
 * view model.
 */
fun ReservationDetailsScreenActivity.handleUpdateTotalPriceResult(model: NewReservationDetailsScreenViewModel, result: ActivityResult) {
    activityResultCallback = null
    if (BooleanUtils.isTrue(result.data?.getBooleanExtra("RESULT_KEY_UPDATE_TOTAL_PRICE", false))) {
        // API 33 (TIRAMISU) and above use the typed getParcelable(key, Class); lower levels use
        // the deprecated untyped form, with its warning suppressed.
        val addOns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.extras?.getParcelable("RESULT_KEY_ADD_ONS", AddOnsUI::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.data?.extras?.getParcelable<AddOnsUI>("RESULT_KEY_ADD_ONS")
        }
        val room = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.extras?.getParcelable("KEY_ROOM", Room::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.data?.extras?.getParcelable<Room>("KEY_ROOM")
        }
        // Both values are assigned even when absent from the extras, so a missing parcel sets
        // addOns to null and passes null to updateRoom.
        model.addOns = addOns
        model.updateRoom(room)
    }
}

/**
 * A null confirmation number copies an empty string under the clip label "confNumber", and the
 * copied toast is shown either way.
 */
fun copyConfNumber(context: Context, reservation: Reservation) {
    ContextUtils.copyToClipboard(context, "confNumber", reservation.confNumber.orEmpty())
    ContextUtils.showIconToast(context, context.getString(R.string.reservation_order_conf_number_copied))
}

/**
 * Composes ContentView with the given model.
 */
@Composable
fun updateDetailsScreen(model: NewReservationDetailsScreenViewModel) {
    ContentView(viewModel = model)
}

/**
 * Opens the hotel detail screen by ctyhocn, or by an empty string when the reservation has no
 * hotel.
 */
fun openHotelDetail(context: Context, reservation: Reservation) {
    SearchHotelDetailScreenActivity.start(context, reservation.hotel?.ctyhocn.orEmpty())
}

/**
 * Forwards to showRoomsSummary, which opens the single-room rate detail for a one-room list and
 * the rate list screen otherwise.
 */
fun showRoomSelection(
    roomsInfoList: List<Room>,
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation
) {
    showRoomsSummary(roomsInfoList, context, model, reservation)
}

/**
 * Dials the hotel directly, with no prompt and no tracking; a missing phone number becomes an
 * empty string in the dial intent.
 */
fun callHotel(context: Context, reservation: Reservation) {
    context.startActivity(ContextUtils.createDialIntent(context, reservation.hotel?.contactInfo?.phoneNumber.orEmpty()))
}

/**
 * Composes the same scrolling body as content, with the arguments passed by name.
 */
@Composable
fun scrollableDetailsContent(
    modifier: Modifier,
    state: ScrollState,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    content(
        modifier = modifier,
        state = state,
        reservation = reservation,
        viewModel = model
    )
}

/**
 * Opens the hotel map for the reservation through openMap.
 */
fun openContactDetails(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

/**
 * Opens the policy screen and tracks it through openHotelPolicy.
 */
fun onPolicyClick(context: Context, reservation: Reservation) {
    openHotelPolicy(context, reservation)
}

/**
 * Opens the hotel map for the reservation through openMap.
 */
fun onContactClick(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

/**
 * Forwards to showRoomsDetail, which chooses between the single-room rate detail and the rate list
 * by list size.
 */
fun onRoomsChanged(
    roomsInfoList: List<Room>,
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation
) {
    showRoomsDetail(roomsInfoList, context, model, reservation)
}

/**
 * Stores the hotel name and ctyhocn (empty when missing) in SearchHelper's shared instance, then
 * shows the search dialog. The context must be a CoreBaseActivity.
 */
fun onHotelInfoClick(reservation: Reservation, context: Context) {
    SearchHelper.getInstance().setHotel(reservation.hotel?.name.orEmpty(), reservation.hotel?.ctyhocn.orEmpty())
    (context as CoreBaseActivity).showSearchDialog()
}

/**
 * Same steps as onHotelInfoClick, except that the cast is to ReservationDetailsScreenActivity; the
 * reorder button uses this one as its onClick.
 */
fun onReservationHotelClick(reservation: Reservation, context: Context) {
    SearchHelper.getInstance().setHotel(reservation.hotel?.name.orEmpty(), reservation.hotel?.ctyhocn.orEmpty())
    (context as ReservationDetailsScreenActivity).showSearchDialog()
}

/**
 * Composes the preview content.
 */
@Composable
fun renderHeader() {
    contentPreview()
}

/**
 * Clears isCancelInProgress through onDialogDismissed.
 */
fun onDialogAction(dialog: MaterialDialog, action: DialogAction) {
    onDialogDismissed(dialog, action)
}

/**
 * Policy card holding one row; a click anywhere on the row opens the policy screen through
 * openHotelPolicy.
 */
@Composable
fun HotelPolicy(context: Context, reservation: Reservation) {
    Column(
        modifier = TestTagModifier.testTag(
            RoundedClipModifier.roundedClip(8.dp, Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth())
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            "hotelPolicyLayout"
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = ClickableModifier.clickable(
                TestTagModifier.testTag(Modifier.fillMaxWidth(), "policyTypeLayout")
            ) {
                openHotelPolicy(context, reservation)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = TestTagModifier.testTag(Modifier, "policyTypeDisplayText"),
                text = stringResource(id = R.string.hotel_policy_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                color = ThemeColors.surface
            )
            Image(
                modifier = TestTagModifier.testTag(Modifier, "policyGotoDetailIcon"),
                painter = painterResource(id = R.drawable.icon_arrow_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Fills the tips dialog for stays not paid by an alternative payment. The hotel phone is formatted
 * into the message, and the negative button gets the secondary colour. Only the positive button
 * acts, by dialing hotelPhone.
 */
fun showCancelDialog(hotelPhone: String, builder: DialogBuilder) {
    builder.title(R.string.hh_tips)
    builder.content(builder.context.getString(R.string.stays_cancel_message_non_ap, hotelPhone))
    builder.positiveText(R.string.stays_cancel_message_non_ap_positive)
    builder.negativeText(R.string.stays_cancel_message_non_ap_negative)
    builder.canceledOnTouchOutside(false)
    builder.autoDismiss(true)
    builder.negativeColorRes(R.color.secondaryColor)
    builder.onPositive { dialog, action ->
        dialPhoneNumber(builder, hotelPhone, dialog, action)
    }
}

/**
 * Passes the whole reservation to the policy screen under "KEY_RESERVATION". A
 * ClassNotFoundException is caught and dropped, and the policy view is tracked even then. Other
 * exceptions from startActivity, such as ActivityNotFoundException, are not caught here.
 */
fun openHotelPolicy(context: Context, reservation: Reservation) {
    try {
        val policyIntent = Intent(context, SearchHotelPolicyScreenActivity::class.java)
        policyIntent.putExtra("KEY_RESERVATION", reservation)
        context.startActivity(policyIntent)
    } catch (ignore: ClassNotFoundException) {

    }
    ServiceLocatorInstance.getInstance().tracker.trackRulesPolicies(reservation.hotel?.ctyhocn.orEmpty())
}

fun showRoomUpdate(isPriorRoom: Boolean, room: Room, context: Context, message: String) {
    showPriorRoomTypeDialog(isPriorRoom, room, context, message)
}

/**
 * Payment card. A reservation with no payment method in the detail request shows the guarantee's
 * card. Otherwise the view model's payment type picks the icon and text, and direct Alipay or
 * WeChat Pay payments also show the order ID.
 */
@Composable
fun PaymentInfo(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    val paymentDetailResource by model.paymentDetail.observeAsState()
    // The type starts as UNSPECIFIED. Until the effect below has run, the detailed branch shows an
    // empty description and the card icon for the guarantee's card code.
    val paymentType = remember { mutableStateOf(PaymentType.UNSPECIFIED) }
    // Keyed on the observed resource, the effect recomputes the payment type from its data and the
    // reservation each time a new resource arrives; a null resource passes null data.
    LaunchedEffect(paymentDetailResource) {
        paymentType.value = model.getPaymentType(paymentDetailResource?.data, reservation)
    }
    // The card is shown only when the detail request returned a payment method or the guarantee
    // carries a payment card; otherwise an empty Box takes its place, so the section adds no
    // space.
    if ((model.paymentDetail.value?.data?.paymentMethod != null) || reservation.guarantee?.paymentCard != null) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .testTag("paymentInfoLayout"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.testTag("paymentTypeDisplayText"),
                text = stringResource(R.string.hh_payment_method),
                color = AppColors.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Without a payment method, the guarantee's card icon is shown with its number masked
            // down to the last four characters; a missing number shows no text.
            if (model.paymentDetail.value?.data?.paymentMethod == null) {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            CardUtils.getCardIconRes(
                                reservation.guarantee?.paymentCard?.cardCode
                            )
                        ),
                        contentDescription = null,
                        modifier = Modifier.testTag("cardPayImage")
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        modifier = Modifier.testTag("cardPayNum"),
                        text = maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked ?: ""),
                        color = AppColors.surface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                val isAliPayPreAuth = paymentType.value == PaymentType.ALI_PAY_PRE_AUTH
                val isAliPay = paymentType.value == PaymentType.ALI_PAY
                val isWechat = paymentType.value == PaymentType.WECHAT_PAY
                // Pre-authorisation, Alipay and WeChat Pay use fixed labels. A credit card shows
                // its masked number. Any other type, including UNSPECIFIED, shows an empty string.
                val dpPayDecStr = when (paymentType.value) {
                    PaymentType.ALI_PAY_PRE_AUTH -> context.getString(R.string.preauthorize_reservation_payment)
                    PaymentType.ALI_PAY -> {
                        context.getString(R.string.payment_alipay)
                    }
                    PaymentType.WECHAT_PAY -> {
                        context.getString(R.string.payment_wechat)
                    }
                    PaymentType.CREDIT_CARD -> {
                        maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked)
                    }
                    else -> ""
                }
                val isAliPayOrWechatPay = isAliPayPreAuth || isAliPay || isWechat
                // Alternative payments use their own vector icons; everything else uses the card
                // icon looked up from the guarantee's card code.
                val dpPayImg = if (isAliPayOrWechatPay) {
                    when (paymentType.value) {
                        PaymentType.ALI_PAY_PRE_AUTH -> R.drawable.ic_vec_payment_alipay_pre_auth
                        PaymentType.ALI_PAY -> R.drawable.ic_vec_payment_alipay
                        PaymentType.WECHAT_PAY -> R.drawable.ic_vec_payment_wechat
                        else -> R.drawable.ic_vec_payment_wechat
                    }
                } else {
                    CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                }

                // 展示 图片和 描述
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            dpPayImg
                        ),
                        contentDescription = null,
                        modifier = Modifier.testTag("dpPayImage")
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        modifier = Modifier.testTag("dpPayDec"),
                        text = dpPayDecStr,
                        color = AppColors.surface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Only direct Alipay and WeChat Pay show the order-ID row; pre-authorised payments
                // do not. A missing order ID shows as empty.
                if (isAliPay || isWechat) {
                    // 支付宝 或 微信
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .testTag("dpPayLayout"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.hh_payment_id_2),
                            color = AppColors.error,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            modifier = Modifier.testTag("dpPayId"),
                            text = paymentDetailResource?.data?.orderId ?: "",
                            color = AppColors.surface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    } else {
        Box(Modifier)
    }

}

/**
 * Confirms the cancellation of the whole reservation; a null confirmation number is sent as an
 * empty string.
 */
fun handleDialogAction(
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    dialog: MaterialDialog,
    action: DialogAction
) = model.loadCancelConfirmation(reservation.confNumber.orEmpty(), reservation)

// Collapsible rate information card: room types, upgrade details and price totals.
@Composable
fun RateInfo(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    // expanded starts true, which shows the compact room list with its total. Setting it false
    // shows either the detailed upgrade layout or the detailed normal layout. The arrow points
    // down while expanded is true.
    val expanded = remember {
        mutableStateOf(true)
    }
    val rooms = reservation.rooms.orEmpty()
    // isApp is true when any room has at least one CONFUPGRADE certificate; a room with null
    // certificates counts as false.
    val isApp = rooms.any { it.certificates?.any { cert -> cert.certType == CertType.CONFUPGRADE } ?: false }
    val isReverseUpgrade = BooleanUtils.isTrue(reservation.autoUpgradedStay)
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .withTag("rateInfoLayout")) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.reservation_house_type_and_house_price),
                    color = ThemeColors.error,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    modifier = Modifier.withTag("roomTypeDisplayText")
                )
                Image(
                    painter = painterResource(
                        id = if (expanded.value) R.drawable.icon_arrow_down else
                            R.drawable.icon_arrow_up
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .withTag("roomTypeDisplayIcon")
                        .clickable {
                            toggleFlagState(expanded)
                        }
                )
            }
            // The badge appears for either kind of upgrade. When both hold, isApp wins, and the
            // points-used text, tint and icon are shown instead of the auto-upgrade note.
            if (isApp || isReverseUpgrade) {
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .withTag("upgradeTag"),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(id = if (isApp) R.string.hh_cur_points_item_used else R.string.home_auto_upgrade_note),
                        color = ThemeColors.surface,
                        fontSize = 10.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .background(if (isApp) Color(0xFFEAFAFF) else Color(0xFFFBF7EE))
                            .padding(start = 10.dp, end = 8.dp)
                            .withTag("upgradeTipsText"),
                    )
                    Image(
                        painter = painterResource(id = if (isApp) R.drawable.ic_vec_cur_account_tips else R.drawable.ic_upgrade_tip),
                        contentDescription = null,
                        modifier = Modifier.withTag("upgradeTipsIcon")
                    )
                }
            }
            if (expanded.value) {
                Column(modifier = Modifier
                    .padding(top = 8.dp)
                    .withTag("roomsFold")) {
                    // In the compact list each room shows its type name, the adjoining badge when
                    // the whole stay is adjoining, and, for upgrades, a struck-through original
                    // name.
                    rooms.forEach {
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .withTag("roomFold")
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = it.roomType?.roomTypeName ?: "",
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    modifier = Modifier.withTag("foldRoomTypeName")
                                )
                                if (BooleanUtils.isTrue(reservation.adjoiningRoomStay)) {
                                    Row(
                                        modifier = Modifier
                                            .background(
                                                color = Color(0xFFEEEEEE),
                                                RoundedCornerShape(4.dp)
                                            )
                                            .padding(horizontal = 6.dp, vertical = 3.dp)
                                            .withTag("adjoiningRoom"),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                            contentDescription = null,
                                            modifier = Modifier.size(12.dp)
                                        )
                                        Spacer(modifier = Modifier.padding(2.dp))
                                        Text(
                                            text = stringResource(id = R.string.hotel_rate_detail_adjoining_room),
                                            color = ThemeColors.error,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.W400,
                                            lineHeight = 14.sp
                                        )
                                    }
                                }
                            }
                            // The compact view always takes the struck-through name from the
                            // room's first offer, for both upgrade kinds; a room with no offers
                            // shows an empty line.
                            if (isApp || isReverseUpgrade) {
                                Text(
                                    text = it.offers?.firstOrNull()?.originalRoomTypeName ?: "",
                                    color = ThemeColors.error,
                                    fontSize = 14.sp,
                                    textDecoration = TextDecoration.LineThrough,
                                    modifier = Modifier.withTag("foldUpgradeRoomTypeName")
                                )
                            }
                        }
                    }
                    // A single reservation total from formatReservation closes the compact list,
                    // whatever the number of rooms.
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = stringResource(id = R.string.reservation_price_title),
                            color = ThemeColors.error,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        Text(
                            text = formatReservation(context, reservation),
                            color = ThemeColors.surface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            modifier = Modifier.withTag("foldTotalPrice")
                        )
                    }
                }
            }
            // The detailed upgrade layout; its condition and the detailed normal layout's
            // condition are complementary, so at most one of them shows, and neither shows while
            // expanded is true.
            if (!expanded.value && (isApp || isReverseUpgrade)) {
                Column(
                        modifier = Modifier.withTag("roomsUpgradeExpand")
                ) {
                    rooms.forEach {
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .withTag("roomExpand")
                        ) {
                            Text(
                                text = stringResource(id = R.string.hh_upgraded_rear_room_type),
                                color = ThemeColors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(if (isApp) Color(0xFF007293) else Color(
                                        0xFFBD8B1F
                                    ))
                                    .padding(horizontal = 4.dp)
                                    .withTag("upgradeRoomTypeTitle")
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TextWithIcon(
                                    text = it.roomType?.roomTypeName ?: "",
                                    iconRes = R.drawable.ic_reservation_details_info,
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .weight(1f),
                                    fontSize = 14.sp,
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.W600,
                                    textTag = "upgradeRoomTypeText",
                                    iconTag = "upgradeRoomTypeDesIcon",
                                    onIconClick = {
                                        showRoomTypeDialog(it, context)
                                    }
                                )
                                // The upgraded room type always shows a zero surcharge, built as
                                // "+" plus the currency symbol for the room's cost currency plus
                                // "0.00".
                                Text(
                                    text = TextJoiner.concat(
                                        "+",
                                        PriceUtil.getCurrencySymbol(it.cost?.currencyCode),
                                        "0.00"
                                    ),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .fillMaxWidth(0.4f)
                                        .withTag("upgradeRoomPrice")
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.hh_protoroom_type),
                                color = ThemeColors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp,
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(Color(0xFFAAAAAA))
                                    .padding(horizontal = 4.dp)
                                    .withTag("originalRoomTypeTitle")
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The original room name comes from the first offer for points
                                // upgrades and from priorRoomType for auto upgrades; the same flag
                                // is passed to showPriorRoomTypeDialog so that the description
                                // comes from the matching source.
                                val originalRoomTypeName = if (isApp) {
                                    it.offers?.firstOrNull()?.originalRoomTypeName ?: ""
                                } else {
                                    it.priorRoomType?.roomTypeName ?: ""
                                }
                                TextWithIcon(
                                    text = originalRoomTypeName,
                                    iconRes = R.drawable.ic_reservation_details_info,
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .weight(1f),
                                    fontSize = 14.sp,
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    textDecoration = TextDecoration.LineThrough,
                                    textTag = "originalRoomTypeText",
                                    iconTag = "originalRoomDesIcon",
                                    onIconClick = {
                                        showPriorRoomTypeDialog(isApp, it, context, originalRoomTypeName)
                                    }
                                )
                                // The original room's price is formatted by
                                // RoomPriceFormatter.formatRoomPrice from the reservation and this
                                // room.
                                Text(
                                    text = RoomPriceFormatter.formatRoomPrice(context, reservation, it),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .fillMaxWidth(0.4f)
                                        .withTag("originalRoomPrice")
                                )
                            }
                            HorLine(Modifier.padding(vertical = 6.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reservation_price_title),
                                    color = ThemeColors.error,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500
                                )
                                Text(
                                    text = formatReservation(context, reservation),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    modifier = Modifier.withTag("upgradeTotalPrice")
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 6.dp)
                                    .withTag("upgradeGotoRateDetailButton"),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reservation_check_detail),
                                    color = ThemeColors.secondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    modifier = Modifier
                                        .withTag("upgradeGotoRateDetailText")
                                        .clickable {
                                            // The text and the arrow icon call showRoomDetails and
                                            // showRoomItem; both end in openRoomRateDetail with
                                            // the same arguments, including the payment detail
                                            // read at click time.
                                            showRoomDetails(context, model, reservation, it)
                                        }
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.icon_arrow_right),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .withTag("upgradeGotoRateDetailIcon")
                                        .clickable {
                                            showRoomItem(context, model, reservation, it)
                                        }
                                )
                            }
                            HorLine(Modifier.padding(vertical = 6.dp))
                            Row {
                                Text(
                                    text = stringResource(id = R.string.hotel_rate_detail_plan),
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                Column {
                                    Text(
                                        text = it.ratePlan?.ratePlanName ?: "",
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("upgradeRoomPlanText")
                                    )
                                    // For OTA bookings the fixed OTA description replaces the rate
                                    // plan's own description; otherwise the description is shown
                                    // only when it is not blank.
                                    if (model.isOta()) {
                                        Text(
                                            text = stringResource(id = R.string.hotel_rate_detail_plan_ota_description),
                                            color = ThemeColors.error,
                                            fontSize = 12.sp,
                                            modifier = Modifier.withTag("upgradeRoomPlanTextDesc")
                                        )
                                    } else {
                                        if (it.ratePlan?.ratePlanDesc.isNullOrBlank().not()) {
                                            Text(
                                                text = it.ratePlan?.ratePlanDesc ?: "",
                                                color = ThemeColors.error,
                                                fontSize = 12.sp,
                                                modifier = Modifier.withTag("upgradeRoomPlanTextDesc")
                                            )
                                        }
                                    }
                                }
                            }
                            Row {
                                Text(
                                    text = stringResource(id = R.string.hotel_rate_detail_num_person),
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                Text(
                                    text = RoomPriceFormatter.describeGuests(context, it),
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.W600,
                                    fontSize = 14.sp,
                                    modifier = Modifier.withTag("upgradePersonNum")
                                )
                            }
                        }
                    }
                }
            }

            // The detailed normal layout, used when neither kind of upgrade applies.
            if (!expanded.value && !isApp && !isReverseUpgrade) {
                Column(
                    modifier = Modifier.withTag("roomsNormalExpandLayout")
                ) {
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .withTag("roomsExpandNormal")
                    ) {
                        rooms.forEach {
                            Column(
                                modifier = Modifier.withTag("roomExpand")
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = it.roomType?.roomTypeName ?: "",
                                        color = ThemeColors.surface,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        modifier = Modifier.withTag("roomTypeText")
                                    )
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        if (BooleanUtils.isTrue(reservation.adjoiningRoomStay)) {
                                            Row(
                                                modifier = Modifier
                                                    .background(
                                                        color = Color(0xFFEEEEEE),
                                                        RoundedCornerShape(4.dp)
                                                    )
                                                    .padding(horizontal = 6.dp, vertical = 3.dp)
                                                    .withTag("adjoiningRoom"),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Image(
                                                    painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(12.dp)
                                                )
                                                Spacer(modifier = Modifier.padding(2.dp))
                                                Text(
                                                    text = stringResource(id = R.string.hotel_rate_detail_adjoining_room),
                                                    color = ThemeColors.error,
                                                    fontSize = 10.sp,
                                                    fontWeight = FontWeight.W400,
                                                    lineHeight = 14.sp
                                                )
                                            }
                                        }
                                        // Remove icon only for multi-room, cancellable, non-adjoining stays
                                        // that were not booked through an online travel agency
                                        if (!model.isOta()
                                            && rooms.size > 1 && canCancel(model.paymentWebView, reservation)
                                            && !BooleanUtils.isTrue(reservation.adjoiningRoomStay)
                                        ) {
                                            Spacer(modifier = Modifier.width(4.dp))
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_reservation_delete),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .withTag("removeRoomIcon")
                                                    .size(16.dp)
                                                    .clickable {
                                                        // Opens the per-room removal dialog for this room;
                                                        // the icon appears only under the conditions
                                                        // described in the comment above.
                                                        showCancelRoomDialog(model, context, reservation, it)
                                                    }
                                            )
                                        }
                                    }
                                }
                                Row(modifier = Modifier.padding(top = 4.dp)) {
                                    Text(
                                        text = stringResource(id = R.string.hotel_rate_detail_plan),
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("tvRoomPlan")
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Column {
                                        Text(
                                            text = it.ratePlan?.ratePlanName ?: "",
                                            color = ThemeColors.surface,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.W600,
                                            modifier = Modifier.withTag("roomPlanText")
                                        )
                                        // The description line is shown for OTA bookings, where
                                        // the fixed OTA text wins, or when the rate plan has a
                                        // non-blank description.
                                        if (model.isOta() || !it.ratePlan?.ratePlanDesc.isNullOrBlank()) {
                                            Text(
                                                text = if (model.isOta()) {
                                                    stringResource(id = R.string.hotel_rate_detail_plan_ota_description)
                                                } else {
                                                    it.ratePlan?.ratePlanDesc ?: ""
                                                },
                                                color = ThemeColors.error,
                                                fontSize = 12.sp,
                                                modifier = Modifier.withTag("roomPlanTextDesc")
                                            )
                                        }
                                    }
                                }
                                Row {
                                    Text(
                                        text = stringResource(id = R.string.hotel_rate_detail_num_person),
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Text(
                                        text = RoomPriceFormatter.describeGuests(context, it),
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("numPersonText")
                                    )
                                }
                                // With several rooms, each room shows a subtotal from
                                // formatRoomPriceWithPoints, followed by a separate total row
                                // below the list. With one room, this row shows the reservation
                                // total directly. The test tags change with the case as well.
                                Row(verticalAlignment = Alignment.Bottom) {
                                    Text(
                                        text = if (rooms.size > 1) {
                                            stringResource(id = R.string.search_hotel_rate_list_detail_price_subtotal)
                                        } else {
                                            stringResource(id = R.string.reservation_price_title)
                                        },
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag(if (rooms.size > 1) "totalPriceTitle" else "roomPriceTitle")
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Text(
                                        text = if (rooms.size > 1) {
                                            RoomPriceFormatter.formatRoomPriceWithPoints(context, it)
                                        } else {
                                            formatReservation(context, reservation)
                                        },
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag(if (rooms.size > 1) "totalPrice" else "roomPrice")
                                    )
                                }
                            }
                            HorLine(Modifier.padding(vertical = 8.dp))
                        }
                    }
                    // The total row and its divider appear only for more than one room, matching
                    // the per-room subtotals above.
                    if (orZeroInt(rooms.size) > 1) {
                        Row(
                            modifier = Modifier.withTag("totalPriceLayout"),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = stringResource(id = R.string.reservation_price_title),
                                color = ThemeColors.error,
                                fontWeight = FontWeight.W500,
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            Text(
                                text = formatReservation(context, reservation),
                                color = ThemeColors.surface,
                                fontWeight = FontWeight.W600,
                                fontSize = 14.sp,
                                modifier = Modifier.withTag("totalPriceText")
                            )
                        }
                        HorLine(Modifier.padding(vertical = 8.dp))
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTag("gotoRateDetailLayout"),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.reservation_check_detail),
                            color = ThemeColors.secondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            modifier = Modifier.withTag("gotoRateDetailText").clickable {
                                // The text calls showRoomsDetail and the arrow calls
                                // showRoomsSummary; both open the single-room rate detail for one
                                // room and the rate list otherwise.
                                showRoomsDetail(rooms, context, model, reservation)
                            })
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = R.drawable.icon_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .withTag("gotoRateDetailIcon")
                                .clickable {
                                    showRoomsSummary(rooms, context, model, reservation)
                                })
                    }

                }
            }
        }

    }
}

fun toggleFlag2(state: MutableState<Boolean>) {
    toggleFlagState(state)
}

/**
 * Flips the Boolean in place; RateInfo's arrow uses it, and toggleFlag2 forwards to it.
 */
fun toggleFlagState(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Opens the hotel detail screen through openHotelDetail.
 */
fun showReservationDialog(context: Context, reservation: Reservation) {
    openHotelDetail(context, reservation)
}

/**
 * Shows the room's type name and description in the bottom sheet, each empty when missing; the
 * context must be a FragmentActivity.
 */
fun showRoomTypeDialog(room: Room, context: Context) {
    showRoomInfoBottomSheet(
        (context as FragmentActivity).supportFragmentManager,
        room.roomType?.roomTypeName ?: "",
        room.roomType?.roomTypeDesc ?: "",
    )
}

/**
 * Fills the whole-reservation cancel dialog through configureCancelDialog with the same arguments.
 */
fun showPaymentDialog(
    context: Context,
    isAlipayPreAuth: Boolean,
    detail: PaymentDetail?,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    dialogBuilder: CoreMaterialDialog.DialogBuilder,
) {
    configureCancelDialog(
        context,
        isAlipayPreAuth,
        detail,
        model,
        reservation,
        dialogBuilder,
    )
}

/**
 * useOffers picks where the description comes from: the first offer's original room type
 * description, or the prior room type description. s becomes the sheet title, empty when null. The
 * context must be a FragmentActivity.
 */
fun showPriorRoomTypeDialog(
    useOffers: Boolean,
    room: Room,
    context: Context,
    s: String?,
) {
    val description = if (useOffers) {
        room.offers?.firstOrNull()?.originalRoomTypeDesc ?: ""
    } else {
        room.priorRoomType?.roomTypeDesc ?: ""
    }
    showRoomInfoBottomSheet(
        (context as FragmentActivity).supportFragmentManager,
        s ?: "",
        description,
    )
}

/**
 * Returns the same header threshold test as isPastHeaderThreshold.
 */
fun isScrollable(state: ScrollState): Boolean {
    return isPastHeaderThreshold(state)
}

/**
 * Opens the rate detail for one room, with the payment detail read from the view model at call
 * time.
 */
fun showRoomDetails(
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    room: Room,
) {
    openRoomRateDetail(context, model, reservation, room, model.paymentDetail.value?.data)
}

/**
 * Composes the rate information card.
 */
@Composable
fun showRoomDetailsContent(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
    RateInfo(context, reservation, model)
}

/**
 * Opens the rate detail for one room, with the payment detail read from the view model at call
 * time.
 */
fun showRoomItem(
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    room: Room,
) {
    openRoomRateDetail(context, model, reservation, room, model.paymentDetail.value?.data)
}

/**
 * Opens the hotel map for the reservation through openMap.
 */
fun showRemoveDialog(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

/**
 * Opens the per-room removal dialog. Pre-authorisation is checked once, from the current payment
 * detail, before the dialog opens. The context must be a ReservationDetailsScreenActivity.
 */
fun showCancelRoomDialog(model: NewReservationDetailsScreenViewModel, context: Context, reservation: Reservation, room: Room) {
    val isAlipayPreAuth = model.isAlipayPreAuth(model.paymentDetail.value?.data)
    (context as ReservationDetailsScreenActivity).showMaterialDialog { dialogBuilder ->
        configureRemoveRoomDialog(context, isAlipayPreAuth, reservation, model, room, dialogBuilder)
    }
}

/**
 * Opens the rate detail for the given room through showRoomDetails.
 */
fun showRoomPayment(context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation, room: Room) {
    showRoomDetails(context, model, reservation, room)
}

fun configureRemoveRoomDialog(
    context: Context,
    isAlipayPreAuth: Boolean,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel,
    room: Room,
    dialogBuilder: CoreMaterialDialog.DialogBuilder,
) {
    dialogBuilder.apply {
        // Pre-authorised payments get the credit-card cancel text; every other payment gets the
        // room-removal text. The chosen resource is built through buildAnnotatedText.
        content(
            context.buildAnnotatedText(
                if (isAlipayPreAuth) {
                    R.string.stays_cancel_message_credit_card
                } else {
                    R.string.stays_room_remove_message
                },
            ),
        )

        positiveText(R.string.stays_room_remove_cancel)
        negativeText(R.string.stays_room_remove_ok)
        canceledOnTouchOutside(false)
        autoDismiss(true)
        // The negative button confirms the removal, the positive one keeps the room.
        onNegative { dialog, action ->
            onCancelConfirmed(reservation, model, room, dialog, action)
        }
        // Keeping the room clears isCancelInProgress through onDialogDismissed.
        onPositive { dialog, action ->
            onDialogDismissed(dialog, action)
        }
    }
}

/**
 * Composes the cancel rules block.
 */
@Composable
fun showCancelContent(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
    cancelRules(context, reservation, model)
}

/** Set while a room cancellation asked for from its dialog is being sent. */
private var isCancelInProgress = false

/**
 * Called when a room removal is confirmed. The flag is set first. When the reservation has a
 * confirmation number, cancelReservation is sent with it, the room's GNR number (0 when null) and
 * whether points were used. With a null confirmation number nothing is sent and the flag stays
 * set.
 */
fun onCancelConfirmed(
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel,
    room: Room,
    dialog: MaterialDialog,
    action: DialogAction,
) {
    isCancelInProgress = true
    reservation.confNumber?.let { confNumber ->
        isCancelInProgress = true
        // The third argument is true only when the room's first certificate has more than zero
        // total points. Example: 5000 points gives true, and a null certificate list or null
        // points becomes 0 and gives false.
        model.cancelReservation(
            confNumber,
            room.gnrNumber.orZeroLong(),
            room.certificates?.firstOrNull()?.totalPoints.orZeroLong() > 0,
        )
    }
}

/**
 * Opens the per-room removal dialog for the given room.
 */
fun cancelRoom(model: NewReservationDetailsScreenViewModel, context: Context, reservation: Reservation, room: Room) {
    showCancelRoomDialog(model, context, reservation, room)
}

/**
 * Clears the file-level cancel flag.
 */
fun onDialogDismissed(dialog: MaterialDialog, action: DialogAction) {
    isCancelInProgress = false
}

/**
 * Composes the special requirements section.
 */
@Composable
fun showReservationContent(context: Context, reservation: Reservation) {
    SpecialRequirements(context, reservation)
}

/**
 * A list of exactly one room opens that room's rate detail, which can update add-ons through the
 * activity result. Any other size, including an empty list, opens the rate list screen.
 */
fun showRoomsDetail(list: List<Room>, context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation) {
    val paymentDetail = model.paymentDetail.value
    if (list.size == 1) {
        val room = list.first()
        openRoomRateDetail(context, model, reservation, room, paymentDetail?.data)
    } else {
        openRateDetailList(context, reservation, paymentDetail?.data)
    }
}

/** Opens the list of the reservation's rooms with their rates; [paymentDetail] tells whether it was paid with Alipay or WeChat Pay. */
fun openRateDetailList(context: Context, reservation: Reservation, paymentDetail: PaymentDetail?) {
    // isAltPayment is true only for ALIPAY or WECHAT; a null paymentDetail gives false.
    val isAltPayment = paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ||
            paymentDetail?.altPaymentType == AltPaymentType.WECHAT
    context.startActivity(ReservationRateDetailListActivity.newIntent(context, isAltPayment, reservation))
}

/**
 * Flips the Boolean held in the state.
 */
fun toggleVisibility(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Uses the same size rule as showRoomsDetail: one room opens its rate detail, and any other size
 * opens the rate list.
 */
fun showRoomsSummary(list: List<Room>, context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation) {
    val paymentDetail = model.paymentDetail.value
    if (list.size == 1) {
        val room = list.first()
        openRoomRateDetail(context, model, reservation, room, paymentDetail?.data)
    } else {
        openRateDetailList(context, reservation, paymentDetail?.data)
    }
}

/**
 * Stores the hotel in SearchHelper and opens the search dialog through onHotelInfoClick.
 */
fun showReservationSummary(reservation: Reservation, context: Context) {
    onHotelInfoClick(reservation, context)
}

/*
 * Special requirements section of the reservation details: service pets, pets and the
 * room requirements (bed, smoking, accessibility). The details are collapsed by default
 * and toggled with the arrow icon.
 */
@Composable
fun SpecialRequirements(context: Context, reservation: Reservation) {
  // true while the details are collapsed
  val openSpecialDetailsState = remember { mutableStateOf(true) }

  val servicePetsOfferRequests = reservation.requests?.specialRequests?.servicePets
  // == true turns a null servicePets flag into false; the pets flag below is handled the same way.
  val showServicePetView = servicePetsOfferRequests == true

  val petsOfferRequests = reservation.requests?.specialRequests?.pets
  val showPetView = petsOfferRequests == true

  // run yields null when requests or specialRequests is null, and == true maps that to false.
  // Example: bedType KING_BED alone is enough to show the block, while a null bed type, an
  // unlisted smoking type and accessible false together give false.
  val showRoomRequirementView = reservation.requests?.specialRequests?.run {
    this.bedType == ReservationBedType.KING_BED || this.bedType == ReservationBedType.TWO_DOUBLE_BEDS ||
        this.smokingType == ReservationSmokingType.SMOKING || this.smokingType == ReservationSmokingType.NON_SMOKING || this.accessible == true
  } == true

  // With none of the three sections to show, an empty Box is composed and the function returns, so
  // no empty card is drawn.
  if (!(showServicePetView || showPetView || showRoomRequirementView)) {
    Box(Modifier)
    return
  }

  Column(
      modifier = Modifier
          .padding(horizontal = 16.dp)
          .padding(top = 16.dp)
          .fillMaxWidth()
          .clip(RoundedCornerShape(8.dp))
          .background(Color.White)
          .padding(horizontal = 16.dp)
          .padding(vertical = 20.dp)
          .testTag("specialRequestLayout"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
          text = stringResource(id = R.string.reservation_login_item_special_requirement),
          modifier = Modifier.testTag("specialRequestTypeText"),
          color = AppColors.error,
          fontSize = 16.sp,
          fontWeight = FontWeight.W600
      )
      Image(painter = painterResource(
          id = if (openSpecialDetailsState.value)
            R.drawable.icon_arrow_down
          else R.drawable.icon_arrow_up
      ),
          contentDescription = null,
          modifier = Modifier
              .testTag("specialRequestTypeDisplayIcon")
              .clickable {
                // Flipping the state shows or hides the detail lines of every section at once; the
                // section titles stay visible.
                openSpecialDetailsState.value = !openSpecialDetailsState.value
              })
    }

    // Each section's title is always shown, and its details appear only when the state is false,
    // that is, when expanded.
    if (showServicePetView) {
      Text(
          text = stringResource(id = R.string.reservation_special_requirement_dialog_service_pet_content),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestServicePetContent"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          Text(
              text = stringResource(id = R.string.reservation_special_requirement_dialog_outside_content_details),
              modifier = Modifier
                  .padding(top = 8.dp)
                  .testTag("specialRequestServicePetDesc"),
              color = AppColors.surface,
              fontSize = 14.sp
          )

          // The divider is drawn only when another section follows, so the last visible section
          // ends without a line.
          if (showPetView || showRoomRequirementView) {
            Spacer(modifier = Modifier.height(14.dp))
            HorLine()
          }
        }
      }
    }

    if (showPetView) {
      Text(
          text = stringResource(id = R.string.reservation_item_title_travel_pets),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestPetContent"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          // The pet details show the hotel's pet description rather than anything from the
          // request; a missing description shows as empty.
          val hotelPets = reservation.hotel?.pets

          Text(
              text = hotelPets?.description ?: "",
              modifier = Modifier
                  .padding(top = 8.dp)
                  .testTag("specialRequestPetDesc"),
              color = AppColors.surface,
              fontSize = 14.sp
          )

          if (showRoomRequirementView) {
            Spacer(modifier = Modifier.height(14.dp))
            HorLine()
          }
        }
      }
    }

    if (showRoomRequirementView) {
      Text(
          text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_title),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestRequirementTitle"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          Row(
              modifier = Modifier
                  .padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_bed_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))

            // King bed and two double beds map to their own texts; any other bed type, including
            // null, uses the third text.
            val bedTitle = when (reservation.requests?.specialRequests?.bedType) {
              ReservationBedType.KING_BED -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_1
              ReservationBedType.TWO_DOUBLE_BEDS -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_2
              else -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_3
            }
            Text(
                text = stringResource(id = bedTitle),
                modifier = Modifier.testTag("specialRequestBedContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }

          // Amenities with a null id are dropped, and each remaining one is rebuilt as a
          // HotelAmenity of its id and name.
          val amenities = reservation.hotel?.amenities?.mapNotNull { it.id?.run { HotelAmenity(this, it.name) } }
          // A hotel that lists non-smoking rooms but no smoking-allowed rooms gets the no-smoking notice
          val isOnlyNoSmoking = amenities?.firstOrNull { it.id == HotelAmenityId.NONSMOKING } != null &&
              amenities.none { it.id == HotelAmenityId.SMOKINGALLOWED }
          // Example: amenities with NONSMOKING only give the no-smoking text even if the guest
          // asked for SMOKING. NONSMOKING together with SMOKINGALLOWED, or null amenities, give
          // the text for the requested smoking type.
          val smokingTitle = if (isOnlyNoSmoking) {
            R.string.reservation_special_requirement_dialog_room_requirement_no_smoking_title
          } else {
            when (reservation.requests?.specialRequests?.smokingType) {
              ReservationSmokingType.SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_1
              ReservationSmokingType.NON_SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_2
              else -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
            }
          }
          Row(
              modifier = Modifier.padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_smoking_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = stringResource(id = smokingTitle),
                modifier = Modifier.testTag("specialRequestSmokingContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }

          Row(
              modifier = Modifier.padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_accessible_reservation_detail_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))
            // accessible true shows the yes text; false or null shows the no text.
            Text(
                text = stringResource(id = if (reservation.requests?.specialRequests?.accessible == true)
                  R.string.reservation_special_requirement_dialog_room_requirement_accessible_yes
                else R.string.reservation_special_requirement_dialog_room_requirement_accessible_no),
                modifier = Modifier.testTag("specialRequestAccessibleContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }
        }
      }
    }
  }
}
