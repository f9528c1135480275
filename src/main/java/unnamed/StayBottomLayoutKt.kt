/*
 * Draws a stay's bottom action bar in Jetpack Compose: a thin horizontal divider above a 56dp row
 * of equal-width buttons, each split from the next by a short vertical divider. StayBottomLayout
 * holds no state. It passes each click lambda straight to its button and uses showEFapiao to
 * decide whether the EFapiao button and the divider after it appear. Every button is a full-height
 * clickable Row with a 20dp tinted icon, a 4dp gap and a label, plus a test tag that UI tests can
 * find it by.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R

@Composable
@Preview
fun StayBottomLayoutPreview() {
    // Preview with every flag true, so it shows all three buttons and the label for an issued
    // EFapiao.
    StayBottomLayout(
        showEFapiao = true,
        isFapiaoIssued = true,
        isFapiaoEnabled = true,
        onPointsClick = {},
        onEFapiaoClick = {},
        onContactHotelClick = {},
    )
}

@Composable
fun StayBottomLayout(
    showEFapiao: Boolean,
    isFapiaoIssued: Boolean,
    isFapiaoEnabled: Boolean,
    onPointsClick: () -> Unit,
    onEFapiaoClick: () -> Unit,
    onContactHotelClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalLine(
            modifier = Modifier
                .fillMaxWidth(),
        )
        // The fixed 56dp height is what the buttons' fillMaxHeight and the dividers' fillMaxHeight
        // resolve against.
        Row(
            modifier = Modifier
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every button gets weight 1f, so the buttons split the width left after the 0.5dp
            // dividers equally: three equal shares when showEFapiao is true, two halves when it is
            // false.
            PointsButton(
                modifier = Modifier
                    .weight(1f),
                onClick = { onPointsClick() }
            )
            // fillMaxHeight makes this 56dp tall, and the 12dp vertical padding leaves 56 - 24 =
            // 32dp, which matches the 32dp height VerticalLine sets, so the divider sits centred.
            VerticalLine(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 0.dp, vertical = 12.dp)
            )
            // The divider is added inside this branch so that hiding the EFapiao button does not
            // leave two dividers side by side.
            if (showEFapiao) {
                EFapiaoButton(modifier = Modifier.weight(1f), isFapiaoIssued, isFapiaoEnabled, onClick = { onEFapiaoClick() })
                VerticalLine(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 0.dp, vertical = 12.dp)
                )
            }
            ContactHotelButton(Modifier.weight(1f), onClick = { onContactHotelClick() })
        }
    }
}

@Composable
fun ContactHotelButton(
    modifier: Modifier, onClick: () -> Unit
) {
    val color = colorResource(id = R.color.secondaryColor)
    Row(
        modifier = modifier
            .fillMaxHeight()
            .testTag("contactHotelButton")
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_contact_hotel),
            contentDescription = "contactHotelButtonImage",
            colorFilter = ColorFilter.tint(color)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(R.string.tile_hotel_messaging),
            color = color
        )
    }
}

@Composable
fun VerticalLine(
    modifier: Modifier
) {
    // The caller's modifier comes first, so its size constraints, such as fillMaxHeight and
    // padding, bound the 0.5dp by 32dp line drawn here.
    Spacer(
        modifier = modifier
            .width(0.5.dp)
            .height(32.dp)
            .background(colorResource(id = R.color.divider_line_bg))
    )
}

@Composable
fun EFapiaoButton(
    modifier: Modifier, isFapiaoIssued: Boolean, isEnabled: Boolean, onClick: () -> Unit
) {
    // Tint and label colour both follow isEnabled, so a disabled button looks dimmed as one unit.
    val color =
        colorResource(id = if (isEnabled) R.color.secondaryColor else R.color.thirdlyTextColor)
    Row(
        modifier = modifier
            .fillMaxHeight()
            .testTag("eFapiaoButton")
            .clickable { if (isEnabled) onClick.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_vec_amenity_e_fapiao_3),
            contentDescription = "eFapiaoButtonImage",
            colorFilter = ColorFilter.tint(color)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The label depends only on isFapiaoIssued, not on isEnabled, so a disabled button can
        // still show the "view" wording.
        Text(
            text = stringResource(
                id = if (isFapiaoIssued) R.string.e_fapiao_past_stay_fapiao_view else R.string.e_fapiao_past_stay_fapiao
            ),
            color = color
        )
    }
}

@Composable
fun HorizontalLine(
    modifier: Modifier
) {
    // background comes after the 12dp horizontal padding, so the line is drawn inset, filling the
    // width minus 24dp.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .background(colorResource(id = R.color.divider_line_bg))
    )
}

@Composable
fun PointsButton(
    modifier: Modifier, onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxHeight()
            .testTag("pointsButton")
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and label both use pam_color and take no enabled flag, so this button always looks
        // active.
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_vec_points2),
            contentDescription = "pointsButtonImage",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.pam_color))
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(R.string.hh_point_details),
            color = colorResource(id = R.color.pam_color)
        )
    }
}
