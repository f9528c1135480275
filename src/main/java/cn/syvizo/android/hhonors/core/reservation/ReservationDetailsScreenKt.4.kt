package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import unnamed.ClickableModifier
import unnamed.HeightSpacer
import unnamed.RoundedClipModifier
import unnamed.StringConcat3
import unnamed.TestTagModifier
import unnamed.TextJoiner
import unnamed.ThemeColors

fun isPastHeaderThreshold(state: ScrollState): Boolean {
    // dp.value is the bare number 400, so this compares scroll offset in pixels against 400 pixels
    // at any screen density.
    return state.value > 400.dp.value
}

@Composable
fun GuestInfo(context: Context, reservation: Reservation) {
    // Guest details start folded; the arrow icon toggles them.
    var showGuest by remember { mutableStateOf(true) }

    // Shown as "LastName FirstName", each part with its first letter in upper case.
    val guestName = reservation.guest?.name?.let { name ->
        val lastName = (name.lastName ?: "").replaceFirstChar { it.uppercase() }
        val firstName = (name.firstName ?: "").replaceFirstChar { it.uppercase() }
        // A null part becomes empty, so both null gives a lone space; a null guest or name gives
        // "". Example: "smith" and "anna" give "Smith Anna".
        StringConcat3.concat(lastName, " ", firstName)
    } ?: ""

    // Order matters: the outer padding sets the card's margin before the clip, the background is
    // painted inside the rounded clip, and the last padding insets the content within the white
    // card.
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
            // The arrow points down while folded and up while expanded; tapping it flips
            // showGuest.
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

        // Folded view shows only the name.
        if (showGuest) {
            Text(
                text = guestName,
                modifier = TestTagModifier.testTag(Modifier.padding(top = 16.dp), "foldGuestNameText"),
                color = ThemeColors.valueColor,
                fontSize = 14.sp
            )
        }

        // Expanded view shows the name, then the first phone and first email, each as a label with
        // its value.
        if (!showGuest) {
            Column {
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
                    // Only the first phone is shown; an empty or missing list yields null.
                    val phoneNumberMasked = reservation.guest?.phones?.firstOrNull()?.phoneNumberMasked
                    // Seven middle dots always lead the masked number, so with no number only the
                    // dots appear.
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
                    val emailAddressMasked = reservation.guest?.emails?.firstOrNull()?.emailAddressMasked
                    // Bullets in the masked email become middle dots, matching the phone row; a
                    // missing email shows as empty.
                    Text(
                        text = (emailAddressMasked ?: "").replace("\u2022", "\u00b7"),
                        modifier = TestTagModifier.testTag(Modifier, "guestEmail"),
                        color = ThemeColors.valueColor,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

@Composable
fun HorLine(modifier: Modifier = Modifier) {
    // A 0.5dp full-width hairline divider.
    Box(
        modifier.then(
            modifier.fillMaxWidth()
                .height(0.5.dp)
                .background(Color(4292730333L))
        )
    )
}

fun roomSummary(context: Context, viewModel: NewReservationDetailsScreenViewModel, resv: Reservation, room: Room) {
    showRoomItem(context, viewModel, resv, room)
}
