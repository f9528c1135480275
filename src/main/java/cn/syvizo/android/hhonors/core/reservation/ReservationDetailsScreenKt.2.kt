package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.R as CoreR
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.HhUniversalColors
import unnamed.ReservationUtil
import unnamed.clickable
import unnamed.createDialIntent
import unnamed.testTag
import unnamed.textWithIcon

/**
 * 取消规则
 */
@Composable
fun cancelRules(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    // True only when the payment web view flag is on and the guarantee method code is exactly
    // "WV". A null guarantee gives false.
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
                text = stringResource(id = CoreR.string.reservation_cancel_reservation),
                color = HhUniversalColors.getDarkHintText(),
                fontSize = 14.sp,
                modifier = Modifier
                    .testTag("cancelButton")
                    .clickable {
                        // The composable's context is captured here and used when the click fires,
                        // not during composition.
                        cancelOrder(context, reservation, model)
                    },
                textAlign = TextAlign.Center
            )
        }
    }
    // Shows the generic no-cancel tip only when the reservation cannot be cancelled and is not a
    // WV one. WV reservations get their own notice below instead.
    if (!canCancel(model.paymentWebView, reservation) && !isWvHhReservation) {
        textWithIcon(
            text = stringResource(id = CoreR.string.hotel_no_cancel),
            iconRes = CoreR.drawable.ic_cancel_warning,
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
    // This notice does not depend on canCancel. A WV reservation that can still be cancelled shows
    // both the cancel link and this notice.
    if (isWvHhReservation) {
        textWithIcon(
            text = stringResource(id = CoreR.string.hotel_no_cancel_wv),
            iconRes = CoreR.drawable.ic_reservation_details_wv,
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

fun showRoomInfoBottomSheet(
    supportFragmentManager: FragmentManager,
    roomName: String,
    roomDes: String
) {
    // Every call shows the dialog under the same fixed "TAG" tag.
    HotelRoomInfoBottomSheetDialogFragment.getInstance(
        roomName, roomDes
    ).show(supportFragmentManager, "TAG")
}

fun formatReservation(
    context: Context,
    reservation: Reservation
): String {
    // Check-in and check-out formatting is delegated entirely to ReservationUtil.
    return ReservationUtil.formatCheckInCheckOut(context, reservation)
}

@Composable
fun content(
    modifier: Modifier = Modifier,
    state: ScrollState,
    reservation: Reservation,
    viewModel: NewReservationDetailsScreenViewModel
) {
    val context = LocalContext.current
    // The order of these calls is the top-to-bottom order of the sections on screen, with the
    // cancel rules just above the hotline row.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied only to this zero-height spacer, not to the Column.
        Spacer(modifier = modifier.height(0.dp))
        HotelInfo(context, reservation)
        RateInfo(context, reservation, viewModel)
        SpecialRequirements(context, reservation)
        GuestInfo(context, reservation)
        paymentInfo(context, reservation, viewModel)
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
            // The same string is both displayed and passed to the dial intent, so the shown number
            // and the dialed number always match.
            val hotel =
                context.getString(CoreR.string.hh_hotel_consult_call)
            Text(
                text = stringResource(id = CoreR.string.hh_no_cancel_hint),
                color = HhUniversalColors.getHintText(),
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = hotel,
                modifier = Modifier
                    .testTag("hotelCall")
                    .clickable {
                        context.startActivity(createDialIntent(context, hotel))
                    },
                color = HhUniversalColors.Blue,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun contentPreview() {
    ContentView(NewReservationDetailsScreenViewModel())
}
