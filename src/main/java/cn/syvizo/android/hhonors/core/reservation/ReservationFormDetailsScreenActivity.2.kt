package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import unnamed.AppColors
import unnamed.HorizontalSpacer
import unnamed.ReservationPriceFormatter
import unnamed.testTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    // Payment method passed in the launching intent, 5 when absent.
    private fun readPaymentMethod(): Int? = intent?.getIntExtra("KEY_PAYMENT_METHOD", 5)

    // Room type names of each room followed by the total price.
    @Composable
    private fun RoomRatesSection(
        rooms: List<Room>,
        savingMode: Boolean,
        l2Context: Context,
        data: Reservation,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
        ) {
            // An empty room list renders no names, but the price row below still shows.
            rooms.forEach {
                // Each room gets its own column, so in saving mode the struck-through line stays
                // grouped under its room's name.
                Column {
                    Text(
                        text = if (savingMode) {
                            // Saving mode puts the first offer's original room type name first. A
                            // null or empty offer list gives an empty line rather than skipping
                            // the text.
                            it.offers?.firstOrNull()?.originalRoomTypeName ?: ""
                        } else {
                            it.roomType?.roomTypeName ?: ""
                        },
                        modifier = Modifier.testTag("foldRoomTypeName"),
                        color = AppColors.onSurface(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Only in saving mode is the room's own type name repeated below, in red and
                    // struck through.
                    if (savingMode) {
                        Text(
                            text = it.roomType?.roomTypeName ?: "",
                            modifier = Modifier.testTag("foldUpgradeRoomTypeName"),
                            color = AppColors.error,
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = stringResource(R.string.reservation_price_title),
                    color = AppColors.primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                HorizontalSpacer(20.dp, Modifier)
                // The total is formatted once, from the whole reservation and with l2Context, not
                // summed per room.
                Text(
                    text = ReservationPriceFormatter.format(l2Context, data),
                    modifier = Modifier.testTag("foldTotalPrice"),
                    color = AppColors.surface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
