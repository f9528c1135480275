package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.noRippleClickable
import unnamed.orFalse
import unnamed.primaryTextColor
import unnamed.testTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    @Composable
    fun RateInfo(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
        // Starts expanded. Plain remember keeps the flag across recompositions but not across
        // activity recreation, so a rotation reopens the section.
        var expanded by remember { mutableStateOf(true) }
        // A null room list is treated as empty, so both sections below render no rooms instead of
        // failing.
        val rooms = reservation.rooms ?: emptyList()
        // The stay counts as upgraded when any room holds a confirmed-upgrade
        // certificate or the stay was upgraded automatically.
        val hasUpgrade = (reservation.rooms ?: emptyList()).any { room ->
            (room.certificates ?: emptyList()).any { it.certType == CertType.CONFUPGRADE }
        } || reservation.autoUpgradedStay.orFalse()
        // The arrow sits at 0° while expanded and animates to 180° when collapsed, so its
        // direction always follows the toggle.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 0f else 180f,
            label = ""
        )
        // Modifier order matters: the first padding is an outer margin, clip and background then
        // shape the white card, and the last padding insets the content inside it.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("rateInfoLayout")
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.reservation_house_type_and_house_price),
                        modifier = Modifier.testTag("roomTypeDisplayText"),
                        color = primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        painter = painterResource(R.drawable.icon_arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotation)
                            .testTag("roomTypeDisplayIcon")
                            .noRippleClickable {
                                // Only the arrow icon toggles the section; tapping the title does
                                // nothing.
                                expanded = !expanded
                            }
                    )
                }
                // Expanded always shows the full rate section, whether or not the stay is
                // upgraded.
                AnimatedVisibility(visible = expanded) {
                    RoomRatesSection(rooms, hasUpgrade, context, reservation)
                }
                // The collapsed summary is only offered for stays without an upgrade.
                AnimatedVisibility(visible = !expanded && !hasUpgrade) {
                    roomRateList(rooms, reservation, context)
                }
            }
        }
    }
}
