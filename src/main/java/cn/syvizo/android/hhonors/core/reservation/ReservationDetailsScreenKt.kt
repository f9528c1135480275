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
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.time.LocalDate
import unnamed.AltPaymentType
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.ContextUtils
import unnamed.HotelDateUtils
import unnamed.RoomPriceFormatter
import unnamed.orFalse

@Composable
private fun PaymentInfo(
    context: Context,
    mReservation: Reservation,
    viewmodel: NewReservationDetailsScreenViewModel
) {
    Column {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            backgroundColor = Color.White,
            elevation = 1.dp,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(id = R.string.stays_payment_details),
                    style = TextUtilsCompose.text(
                        color = CoreColor.blue_main,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(Modifier.height(15.dp))
                HorLine()
                Spacer(Modifier.height(30.dp))
                // While any cancel or load is in progress, the loading row replaces the payment
                // text entirely.
                if (showLoading(viewmodel)) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .size(width = 100.dp, height = 50.dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.loading_progress),
                            contentDescription = null
                        )
                        Text(
                            stringResource(id = R.string.cards_loading),
                            style = TextUtilsCompose.text(
                                color = CoreColor.grey85,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                } else {
                    Text(
                        text = stringResource(id = R.string.stays_does_not_paid),
                        style = TextUtilsCompose.text
                    )
                    Spacer(Modifier.height(12.dp))
                    // The view model's payment detail takes precedence. When it is null, the text
                    // falls back to the reservation's guarantee card.
                    val paymentDetail = viewmodel.paymentDetail.value?.peekContent()
                    val text = if (paymentDetail != null) {
                        when (paymentDetail.altPaymentType) {
                            AltPaymentType.ALIPAY -> {
                                // When isAlipayPrepaid is false, the "_2" wording is shown. The
                                // WeChat branch reads the same flag.
                                if (!paymentDetail.isAlipayPrepaid) {
                                    stringResource(id = R.string.stays_payment_alipay_2)
                                } else {
                                    stringResource(id = R.string.stays_payment_alipay)
                                }
                            }
                            AltPaymentType.WECHAT -> {
                                if (!paymentDetail.isAlipayPrepaid) {
                                    stringResource(id = R.string.stays_payment_wechat_2)
                                } else {
                                    stringResource(id = R.string.stays_payment_wechat)
                                }
                            }
                            else -> maskCardNumber(paymentDetail.cardNum)
                        }
                    } else {
                        maskCardNumber(mReservation.guarantee?.cardNumber)
                    }
                    Text(
                        text = text,
                        style = TextUtilsCompose.text(
                            color = CoreColor.grey52,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Spacer(Modifier.height(29.dp))
                    HorLine()
                    Spacer(Modifier.height(30.dp))
                }
            }
        }

        // The cancel card appears only when canCancel allows it. Tapping it starts callHotel
        // rather than cancelling directly.
        if (canCancel(viewmodel.isGuaranteeOrPrePay, mReservation)) {
            Spacer(Modifier.height(20.dp))
            Card(
                modifier = Modifier.fillMaxWidth().clickable {
                    callHotel(context, mReservation, viewmodel)
                },
                shape = RoundedCornerShape(6.dp),
                backgroundColor = Color.White,
                elevation = 1.dp,
            ) {
                Text(
                    text = stringResource(id = R.string.cancel_reservation),
                    textAlign = TextAlign.Center,
                    style = TextUtilsCompose.text(
                        color = Color.Red,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    modifier = Modifier.padding(top = 15.dp, bottom = 15.dp)
                )
            }
        }
    }
}

private fun showCancelDialog(phone: String, controller: CoreMaterialDialog.Builder) {
    controller.title(R.string.stays_cancel_title)
    controller.content(R.string.stays_cancel_message)
    controller.positiveText(R.string.stays_cancel_contact_hotel)
    controller.positiveText(R.string.close)
    controller.canceledOnTouchOutside(false)
    controller.autoDismiss(true)
    controller.onPositive { dialog, dialogAction ->
        dialPhoneNumber(controller, phone, dialog, dialogAction)
    }
}

private fun showCancelFlow(
    viewmodel: NewReservationDetailsScreenViewModel,
    context: Context,
    mReservation: Reservation
) {
    val paymentDetailValue = viewmodel.paymentDetail.value?.peekContent()
    val isAlipayPreAuth = viewmodel.isAlipayPreAuth(paymentDetailValue)

    (context as CoreBaseActivity).showMaterialDialog { controller ->
        controller.title(R.string.stays_cancel_title)
        controller.content(
            context.getString(
                when {
                    // Pre-auth is checked first, so an Alipay pre-auth gets the credit-card
                    // message even though its type is ALIPAY.
                    isAlipayPreAuth -> R.string.stays_cancel_message_credit_card
                    paymentDetailValue?.altPaymentType == AltPaymentType.ALIPAY || paymentDetailValue?.altPaymentType == AltPaymentType.WECHAT -> {
                        R.string.stays_cancel_message_alipay_wechatpay
                    }
                    else -> R.string.stays_cancel_message_credit_card
                }
            )
        )
        controller.positiveText(R.string.hh_think_again)
        controller.negativeText(R.string.hh_cancel_order)
        // Touching outside never closes the dialog, so the user must pick a button.
        controller.canceledOnTouchOutside(false)
        controller.autoDismiss(true)
        // The order is cancelled only from the negative button. The positive "think again" button
        // just dismisses, because autoDismiss is on. A null confirmation number is sent as an
        // empty string.
        controller.onNegative { dialog, dialogAction ->
            val confNumber = mReservation.confNumber.orEmpty()
            viewmodel.loadCancelConfirmation(confNumber, mReservation)
        }
    }
}

// **** COMMON FUNCTIONS ****
fun callHotel(
    context: Context,
    mReservation: Reservation,
    viewmodel: NewReservationDetailsScreenViewModel
) {
    // The context must be a ReservationDetailsScreenActivity, or this cast throws.
    val activity = context as ReservationDetailsScreenActivity
    promptPhoneCall(
        viewmodel,
        activity,
        mReservation.hotel?.contactInfo?.phoneNumber.orEmpty()
    ) {
        showCancelFlow(viewmodel, context, mReservation)
    }
    // This event is recorded as soon as the prompt starts, before the user confirms, dials or
    // backs out.
    AppContainer.getInstance().analytics.trackBookingCancelled(mReservation.hotel?.ctyhocn.orEmpty())
}

private fun promptPhoneCall(
    viewmodel: NewReservationDetailsScreenViewModel,
    activity: ReservationDetailsScreenActivity,
    phone: String,
    onCancel: () -> Unit
) {
    // Non-alternative payments and Alipay pre-auth go straight to the in-app cancel confirmation.
    // Every other alternative payment gets a dialog whose positive action dials the hotel instead.
    if (viewmodel.isAltPayment) {
        val paymentDetailValue = viewmodel.paymentDetail.value?.peekContent()
        if (viewmodel.isAlipayPreAuth(paymentDetailValue)) {
            onCancel()
        } else {
            // A hotel without a phone number is dialled with an empty string.
            activity.showMaterialDialog { controller -> showCancelDialog(phone, controller) }
        }
    } else {
        onCancel()
    }
}

private fun dialPhoneNumber(
    controller: CoreMaterialDialog.Builder,
    phone: String,
    dialog: MaterialDialog,
    dialogAction: DialogAction
) {
    controller.context.startActivity(
        ContextUtils.createDialIntent(
            controller.context,
            phone
        )
    )
}

private fun getStayDateRange(context: Context, reservationDate: String?): Pair<String, String> {
    // A null or unparseable date falls back to today rather than failing.
    val dateTime =
        HotelDateUtils.parseLocalDate(reservationDate.orEmpty()) ?: LocalDate.now()
    return HotelDateUtils.getDateAndWeekdayPair(context, dateTime)
}

@Composable
private fun showLoading(viewmodel: NewReservationDetailsScreenViewModel): Boolean {
    // This returns true if cancelResult or cancelState is Loading, or if loading is true; a null
    // loading counts as false. Observing all three makes the card recompose whenever any of them
    // changes.
    val cancelResultLiveData = viewmodel.cancelResult.observeAsState()
    return cancelResultLiveData.value == CampaignLoadingStarted.Loading
            || viewmodel.cancelState.observeAsState().value == CampaignLoadingStarted.Loading
            || viewmodel.loading.observeAsState().value.orFalse()
}

/**
 * Cancelling needs cancelEligible to be true, and a null value counts as false. A guarantee method
 * of "WV" blocks cancelling only when paymentWV is also true; with paymentWV false, "WV" has no
 * effect.
 */
fun canCancel(paymentWV: Boolean, mReservation: Reservation): Boolean {
    return mReservation.cancelEligible.orFalse() &&
            !(paymentWV &&
                    mReservation.guarantee?.guarMethodCode == "WV")
}

// shows only the last four digits of the card number
fun maskCardNumber(cardNum: String?): String {
    // A null or empty number yields an empty string, so no bullets appear.
    if (cardNum.isNullOrEmpty()) {
        return ""
    }
    // Numbers of four characters or fewer are appended whole, so "12" becomes "•••• •••• •••• 12".
    if (cardNum.length <= 4) {
        return "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $cardNum"
    }
    // Longer numbers keep only the last four characters, so "4111111111111111" becomes "•••• ••••
    // •••• 1111".
    return "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
            cardNum.substring((cardNum.length - 4).coerceAtLeast(0))
}

fun openMap(context: Context, mReservation: Reservation) {
    // When the reservation has no hotel, nothing opens.
    mReservation.hotel?.let {
        HotelDetailsMapScreenActivity.start(
            context,
            it.copy().apply { brandCode = mReservation.brandCode.orEmpty() },
            mReservation.confNumber.orEmpty()
        )
    }
}

private fun formatRoomType(context: Context, room: Room): String {
    return RoomPriceFormatter.describeGuests(context, room)
}

// open rate details
private fun openRateDetails(context: Context, mReservation: Reservation, paymentDetail: PaymentDetail?) {
    val activity = context as ReservationDetailsScreenActivity
    // Only Alipay and WeChat count as alternative payments here; a null payment detail counts as
    // not alternative.
    val isAltPayment = paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ||
            paymentDetail?.altPaymentType == AltPaymentType.WECHAT
    val intent = ReservationRateDetailListActivity.newIntent(activity, isAltPayment, mReservation)
    activity.startActivity(intent)
}

// open room type dialog
private fun openRoomTypeDialog(room: Room, context: Context) {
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
    val isAltPayment = paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ||
            paymentDetail?.altPaymentType == AltPaymentType.WECHAT
    val activity = context as ReservationDetailsScreenActivity
    // The callback must be assigned before launching so the result reaches this view model.
    // Assigning it replaces any callback set earlier.
    activity.activityResultCallback = { result -> handleUpdateTotalPriceResult(activity, viewmodel, result) }
    activity.getStartActivityLauncher().launch(
        ReservationRateDetailActivity.newIntent(
            activity,
            isAltPayment,
            AddOnsUI.fromReservation(mReservation, true, viewmodel.addOns),
            mReservation,
            room
        )
    )
    AppContainer.getInstance().analytics.trackRateDetailsViewed(mReservation.hotel?.ctyhocn.orEmpty())
}

private fun handleUpdateTotalPriceResult(
    activity: ReservationDetailsScreenActivity,
    viewmodel: NewReservationDetailsScreenViewModel,
    result: ActivityResult
) {
    // Only RESULT_OK updates the add-ons. The list is read under the AddOnsUI class name, and a
    // missing extra passes null to updateAddOns.
    if (result.resultCode == Activity.RESULT_OK) {
        val addOns = result.data?.getParcelableArrayListExtra<AddOnsUI>(AddOnsUI::class.java.name)
        viewmodel.updateAddOns(addOns)
    }

}
