package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.Image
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
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.AppColors
import unnamed.clickable
import unnamed.rounded
import unnamed.testTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    @Composable
    fun HotelPolicy(context: Context, reservation: Reservation) {
        // The background is added after the outer padding, so that 16/20 dp margin stays outside
        // the white card, while the padding added after it insets the content inside the card.
        Column(
            modifier = rounded(
                8f,
                Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
            )
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .testTag("hotelPolicyLayout"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The click handler sits on the full-width row rather than the arrow, so a tap
            // anywhere along the title line opens the policy.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("policyTypeLayout")
                    .clickable {
                        openHotelPolicy(context, reservation)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.hotel_policy_title),
                    modifier = Modifier.testTag("policyTypeDisplayText"),
                    color = AppColors.onSurface(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                )
                // The arrow has no content description because the title text beside it already
                // labels the row.
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.testTag("policyGotoDetailIcon"),
                )
            }

        }
    }

}
