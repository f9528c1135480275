package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AppContainer
import unnamed.buildAnnotatedText
import unnamed.orZeroLong

fun toggleFlag2(state: MutableState<Boolean>) {
    toggleFlagState(state)
}

fun toggleFlagState(state: MutableState<Boolean>) {
    state.value = !state.value
}

fun showReservationDialog(context: Context, reservation: Reservation) {
    openHotelDetail(context, reservation)
}

fun showRoomTypeDialog(room: Room, context: Context) {
    // The context must be a FragmentActivity; any other context fails the cast with
    // ClassCastException.
    showRoomInfoBottomSheet(
        (context as FragmentActivity).supportFragmentManager,
        room.roomType?.roomTypeName ?: "",
        room.roomType?.roomTypeDesc ?: "",
    )
}

fun showPaymentDialog(
    context: Context,
    z: Boolean,
    detail: PaymentDetail?,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    a1: CoreMaterialDialog.DialogBuilder,
) {
    configureCancelDialog(
        context,
        z,
        detail,
        model,
        reservation,
        a1,
    )
}

fun showPriorRoomTypeDialog(
    useOffers: Boolean,
    room: Room,
    context: Context,
    s: String?,
) {
    // With offers, the description comes from the first offer's original room type; a missing
    // offer or field gives an empty string.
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

fun isScrollable(state: ScrollState): Boolean {
    return isPastHeaderThreshold(state)
}

fun showRoomDetails(
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    room: Room,
) {
    launchRateDetail(context, model, reservation, room, model.paymentDetail.value?.data)
}

@Composable
fun showRoomDetailsContent(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
    RateInfo(context, reservation, model)
}

fun showRoomItem(
    context: Context,
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    room: Room,
) {
    launchRateDetail(context, model, reservation, room, model.paymentDetail.value?.data)
}

fun showRemoveDialog(context: Context, reservation: Reservation) {
    openMap(context, reservation)
}

fun showCancelRoomDialog(model: NewReservationDetailsScreenViewModel, context: Context, reservation: Reservation, room: Room) {
    // Read once, before the dialog opens, and used by configureRemoveRoomDialog to pick the
    // credit-card message over the plain removal text.
    val isAlipayPreAuth = model.isAlipayPreAuth(model.paymentDetail.value?.data)
    (context as ReservationDetailsScreenActivity).showBuilderDialog { dialogBuilder ->
        configureRemoveRoomDialog(context, isAlipayPreAuth, reservation, model, room, dialogBuilder)
    }
}

fun showRoomPayment(context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation, room: Room) {
    showRoomDetails(context, model, reservation, room)
}

fun configureRemoveRoomDialog(
    context: Context,
    z: Boolean,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel,
    room: Room,
    dialogBuilder: CoreMaterialDialog.DialogBuilder,
) {
    dialogBuilder.apply {
        content(
            context.buildAnnotatedText(
                if (z) {
                    R.string.stays_cancel_message_credit_card
                } else {
                    R.string.stays_room_remove_message
                },
            ),
        )

        positiveText(R.string.stays_room_remove_cancel)
        negativeText(R.string.stays_room_remove_ok)
        // Tapping outside does not close the dialog, so only one of the two buttons can close it.
        canceledOnTouchOutside(false)
        // Either button closes the dialog once its callback has been handled.
        autoDismiss(true)
        // The negative button confirms the removal, the positive one keeps the room.
        onNegative { dialog, action ->
            onCancelConfirmed(reservation, model, room, dialog, action)
        }
        onPositive { dialog, action ->
            onDialogDismissed(dialog, action)
        }
    }
}

@Composable
fun showCancelContent(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
    cancelRules(context, reservation, model)
}

fun onCancelConfirmed(
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel,
    room: Room,
    dialog: MaterialDialog,
    action: DialogAction,
) {
    // The in-progress flag is raised before the null check on confNumber, so it is set even when
    // no cancel request is sent. Only onDialogDismissed clears it again.
    val hotelTracker = AppContainer.component.hotelTracker
    hotelTracker.isCancelInProgress = true
    reservation.confNumber?.let { confNumber ->
        AppContainer.component.hotelTracker.isCancelInProgress = true
        model.cancelReservation(
            confNumber,
            room.gnrNumber.orZeroLong(),
            room.certificates?.firstOrNull()?.totalPoints.orZeroLong() > 0,
        )
    }
}

fun cancelRoom(model: NewReservationDetailsScreenViewModel, context: Context, reservation: Reservation, room: Room) {
    showCancelRoomDialog(model, context, reservation, room)
}

fun onDialogDismissed(dialog: MaterialDialog, action: DialogAction) {
    AppContainer.component.hotelTracker.isCancelInProgress = false
}

@Composable
fun showReservationContent(context: Context, reservation: Reservation) {
    SpecialRequirements(context, reservation)
}

fun showRoomsDetail(list: List<Room>, context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation) {
    val paymentDetail = model.paymentDetail.value
    // Exactly one room opens that room's rate detail. An empty list goes to the list screen too,
    // so first() is never called on it.
    if (list.size == 1) {
        val room = list.first()
        launchRateDetail(context, model, reservation, room, paymentDetail?.data)
    } else {
        openRateDetailList(context, reservation, paymentDetail?.data)
    }
}

fun toggleVisibility(state: MutableState<Boolean>) {
    toggleExpanded(state)
}

fun showRoomsSummary(list: List<Room>, context: Context, model: NewReservationDetailsScreenViewModel, reservation: Reservation) {
    val paymentDetail = model.paymentDetail.value
    if (list.size == 1) {
        val room = list.first()
        launchRateDetail(context, model, reservation, room, paymentDetail?.data)
    } else {
        openRateDetailList(context, reservation, paymentDetail?.data)
    }
}

fun showReservationSummary(reservation: Reservation, context: Context) {
    onHotelInfoClick(reservation, context)
}
