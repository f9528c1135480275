package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import java.util.Locale
import unnamed.RoundedClipModifier
import unnamed.TextJoiner
import unnamed.ThemeColors
import unnamed.click
import unnamed.tag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    @Preview(showBackground = true)
    @Composable
    fun DetailContentPreview() {
        ContentView(NewReservationDetailsScreenViewModel())
    }

    @Composable
    fun GuestInfo(context: Context, reservation: Reservation) {
        // Starts true, and while true only the short name line is shown; each tap on the arrow
        // swaps to the detailed block, so exactly one of the two is visible.
        val isExpand = remember { mutableStateOf(true) }
        // The arrow sits at 0° while isExpand is true and turns to 180° otherwise, animating
        // between the two.
        val rotate = animateFloatAsState(targetValue = if (isExpand.value) 0f else 180f, label = "")
        // Guest name as "Last First", each part with its first letter upper-cased
        val nameStr = reservation.guest?.name?.let {
            val firstName = (it.firstName ?: "").let { firstN ->
                if (firstN.isNotEmpty()) {
                    // Only the first character is upper-cased and the rest is kept as is, e.g.
                    // "smith" becomes "Smith". Locale.ROOT keeps the result the same whatever the
                    // device language is.
                    firstN[0].toString().uppercase(Locale.ROOT) + firstN.substring(1)
                } else {
                    firstN
                }
            }
            val lastName = (it.lastName ?: "").let { firstN ->
                if (firstN.isNotEmpty()) {
                    firstN[0].toString().uppercase(Locale.ROOT) + firstN.substring(1)
                } else {
                    firstN
                }
            }
            // Last name comes first. A missing guest or name gives "", and an empty part stays
            // empty.
            TextJoiner.join(lastName, " ", firstName)
        } ?: ""
        // Order matters here. The outer padding lies outside the rounded clip, the clip comes
        // before the white background so its corners are rounded, and the inner padding insets the
        // content inside the white area.
        val layModifier = RoundedClipModifier.roundedClip(
            8f,
            Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(),
        )
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .tag("guestInfoLayout")
        Column(
            modifier = layModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.reservation_item_title_guest_information),
                        Modifier.tag("guestTypeDisplayText"),
                        color = ThemeColors.surface(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotate.value)
                            .tag("guestTypeDisplayIcon")
                            .click {
                                isExpand.value = !isExpand.value
                            },
                    )
                }
                AnimatedVisibility(visible = isExpand.value) {
                    foldGuestNameText(nameStr, scope = this)
                }
                AnimatedVisibility(visible = !isExpand.value) {
                    expandedGuestInfo(nameStr, reservation, scope = this)
                }
            },
        )
    }

    class IntentFactory {
        fun createIntent(
            context: Context,
            reservation: Reservation?,
            paymentMethod: Int?,
            orderId: String?,
            campaignReservationChecked: Boolean?=false,
            campaignRegistrationSuccess: Boolean?=false,
        ): Intent = Intent(context, ReservationFormDetailsScreenActivity::class.java).apply {
            // These key strings must match whatever reads this Intent. Renaming one here drops
            // that value on the reading side.
            putExtra("KEY_RESERVATION", reservation)
            putExtra("KEY_PAYMENT_METHOD", paymentMethod)
            putExtra("ORDER_ID", orderId)
            // Both campaign flags are false unless the caller passes them.
            putExtra("campaignReservationChecked", campaignReservationChecked)
            putExtra("campaignRegistrationSuccess", campaignRegistrationSuccess)
        }
    }
}
