package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelPolicyScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AppContainer
import unnamed.BooleanUtils
import unnamed.ClickableModifier
import unnamed.ContextUtils
import unnamed.RoundedClipModifier
import unnamed.TestTagModifier
import unnamed.ThemeColors

fun ReservationDetailsScreenActivity.handleUpdateTotalPriceResult(model: NewReservationDetailsScreenViewModel, result: ActivityResult) {
    // The callback is cleared before the result is read, so it does not run again for a later
    // result, even when this one carries no price update.
    activityResultCallback = null
    // A null result intent makes this argument null rather than false, and nothing is changed
    // unless the update flag is present and true.
    if (BooleanUtils.isTrue(result.data?.getBooleanExtra("RESULT_KEY_UPDATE_TOTAL_PRICE", false))) {
        // From API 33 the typed getParcelable overload is used, and older releases fall back to
        // the deprecated untyped one.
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
        // Either extra may be absent, in which case a null add-ons value or room is passed on as
        // is.
        model.addOns = addOns
        model.updateRoom(room)
    }
}

fun copyConfNumber(context: Context, reservation: Reservation) {
    // A reservation without a confirmation number copies an empty string, and the toast is still
    // shown.
    ContextUtils.copyToClipboard(context, "confNumber", reservation.confNumber.orEmpty())
    ContextUtils.showIconToast(context, context.getString(R.string.reservation_order_conf_number_copied))
}

@Composable
fun updateDetailsScreen(model: NewReservationDetailsScreenViewModel) {
    ContentView(model = model)
}

fun openHotelDetail(context: Context, reservation: Reservation) {
    // A missing hotel or ctyhocn opens the detail screen with an empty code.
    SearchHotelDetailScreenActivity.start(context, reservation.hotel?.ctyhocn.orEmpty())
}

fun showRoomSelection(
    roomsInfoList: List<Room>,
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation
) {
    showRoomsSummary(roomsInfoList, context, model, reservation)
}

fun callHotel(context: Context, reservation: Reservation) {
    // A missing phone number still starts the dial intent, with an empty number.
    context.startActivity(ContextUtils.createDialIntent(context, reservation.hotel?.contactInfo?.phoneNumber.orEmpty()))
}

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
        model = model
    )
}

fun openContactDetails(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

fun onPolicyClick(context: Context, reservation: Reservation) {
    openHotelPolicy(context, reservation)
}

fun onContactClick(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

fun onRoomsChanged(
    roomsInfoList: List<Room>,
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation
) {
    showRoomsDetail(roomsInfoList, context, model, reservation)
}

fun onHotelInfoClick(reservation: Reservation, context: Context) {
    // The context must be a CoreBaseActivity, or the cast below throws ClassCastException.
    SearchHelper.factory.getInstance().setHotel(reservation.hotel?.name.orEmpty(), reservation.hotel?.ctyhocn.orEmpty())
    (context as CoreBaseActivity).showSearchDialog()
}

fun onReservationHotelClick(reservation: Reservation, context: Context) {
    // The context must be a ReservationDetailsScreenActivity, or the cast below throws
    // ClassCastException.
    SearchHelper.factory.getInstance().setHotel(reservation.hotel?.name.orEmpty(), reservation.hotel?.ctyhocn.orEmpty())
    (context as ReservationDetailsScreenActivity).showSearchDialog()
}

@Composable
fun renderHeader() {
    contentPreview()
}

fun onDialogAction(dialog: MaterialDialog, action: DialogAction) {
    onDialogDismissed(dialog, action)
}

@Composable
fun HotelPolicy(context: Context, reservation: Reservation) {
    // The order matters: the outer padding leaves a margin, the clip rounds the card to 8dp, and
    // the white background fills only the clipped area before the inner padding.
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
        // The whole row opens the policy screen, not just the title text or the arrow.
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

fun showCancelDialog(hotelPhone: String, builder: DialogBuilder) {
    builder.title(R.string.hh_tips)
    // The hotel phone number is inserted into the message as a format argument.
    builder.content(builder.context.getString(R.string.stays_cancel_message_non_ap, hotelPhone))
    builder.positiveText(R.string.stays_cancel_message_non_ap_positive)
    builder.negativeText(R.string.stays_cancel_message_non_ap_negative)
    // The dialog can only be closed through its buttons, not by tapping outside it.
    builder.canceledOnTouchOutside(false)
    builder.autoDismiss(true)
    builder.negativeColorRes(R.color.secondaryColor)
    builder.onPositive { dialog, action ->
        dialPhoneNumber(builder, hotelPhone, dialog, action)
    }
}

fun openHotelPolicy(context: Context, reservation: Reservation) {
    try {
        val policyIntent = Intent(context, SearchHotelPolicyScreenActivity::class.java)
        policyIntent.putExtra("KEY_RESERVATION", reservation)
        context.startActivity(policyIntent)
    } catch (ignore: ClassNotFoundException) {

    }
    // This runs after the try block, so the event is still tracked when ClassNotFoundException is
    // swallowed, while any other exception from startActivity skips it.
    AppContainer.get().stayAnalytics.trackRulesPolicies(reservation.hotel?.ctyhocn.orEmpty())
}

fun showRoomUpdate(isPriorRoom: Boolean, room: Room, context: Context, message: String) {
    showPriorRoomTypeDialog(isPriorRoom, room, context, message)
}
