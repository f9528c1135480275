/*
 * Draws a tier-colored banner with a vertical tier label, two upcoming benefits marked with lock
 * badges, and two text buttons. The label Text and the benefits Row each report their laid-out
 * pixel height into one shared MutableState, whose value only grows. The white divider between
 * them reads that state and converts pixels to dp. It therefore starts at zero height and gets its
 * size once the first layout pass writes the state and triggers recomposition. The first button
 * opens the new-member benefits screen for the given tier, and the second asks the hosting
 * activity for its search dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

@Composable
fun renderMeterUpgradeBenefitsView(tier: Tier, benefits: HHonorsBenefits) {

    val context = LocalContext.current

    // Holds a height in pixels despite its name: the largest height reported so far by the label
    // and the benefits row. It starts at 0, so the divider has no height until the first layout
    // callback writes to it.
    val lineTierBenefitWidth = remember { mutableStateOf(0) }

    // These local wrappers are passed as function references to onGloballyPositioned and to the
    // click handlers, and each one forwards to a private top-level helper.
    fun onMeterLabelPositioned(coordinates: LayoutCoordinates) {
        recordMaxWidthFromLayout(lineTierBenefitWidth, coordinates)
    }

    fun openNewMemberBenefits(context: Context, tier: Tier) {
        launchNewMemberBenefits(context, tier)
    }

    fun onBenefitTextPositioned(coordinates: LayoutCoordinates) {
        recordMaxWidth(lineTierBenefitWidth, coordinates)
    }

    fun onBookNowClicked(context: Context) {
        bookNow(context)
    }

    val bgGradient = remember(tier) {
        Brush.linearGradient(TierUtil.instance.getTierGradientColors(tier))
    }

    // remember is keyed on tier here, so this string and the gradient above are rebuilt when the
    // tier changes.
    val tierBenefitName = remember(tier) {
        // Puts every character on its own line so the label reads top to bottom; for example "ABC"
        // becomes "A\nB\nC".
        tier.getTierMeterBenefitName(context).toCharArray().joinToString("\n")
    }

    // The 16dp horizontal padding comes before background, so the gradient is inset from the
    // screen edges. The 6dp vertical padding comes after it and so stays inside the colored area.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .withTag("MeterUpgradeBenefitsView")
            .background(bgGradient, RoundedCornerShape(6.dp))
            .padding(vertical = 6.dp)
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // Pixel density used below to turn the stored pixel height into dp; at density 3, a stored
        // 120px gives a 40dp divider.
        val density = LocalDensity.current.density
        Text(
            text = tierBenefitName,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            modifier = Modifier.onGloballyPositioned(::onMeterLabelPositioned)
        )
        Spacer(modifier = Modifier.width(13.dp))
        // Divider as tall as the tallest measured neighbour
        Box(
            modifier = Modifier.width(0.5.dp)
                .height((lineTierBenefitWidth.value / density).dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {

        }
        // Weight 1 lets this row take all the width left after the label, spacers and divider, and
        // its three weight-1 children split that width equally. Its height is reported to the
        // shared state, so the divider follows whichever is taller, this row or the label.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
                .onGloballyPositioned(::onBenefitTextPositioned)
        ) {

            // A pair of drawable resource id (first) and caption (second), recomputed only when
            // tier changes.
            val renderOneTierBenefit = remember(tier) {
                TierUtil.instance.getNextTierBenefit(tier)
            };
            Column(modifier = Modifier.weight(1f).withTag("MeterUpgradeBenefits1"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Drawn first so that the lock badge below is painted over the bottom-end
                    // corner of this 40dp icon.
                    Image(
                        painter = painterResource(id = renderOneTierBenefit.first),
                        contentDescription = null,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.account_meter_next_tier_lock),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp)
                            .align(Alignment.BottomEnd),
                        colorFilter = ColorFilter.tint(color = Color.White)
                    )
                }

                Spacer(modifier = Modifier.height(2.dp))

                // minLines = 2 keeps this caption at least two lines tall even when its text fits
                // on one line.
                Text(
                    text = renderOneTierBenefit.second,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    minLines = 2,
                )
            }

            // Same pair shape as the first benefit, but it also depends on benefits, so it is
            // recomputed when either argument changes.
            val renderTwoTierBenefit = remember(tier, benefits) {
                TierUtil.instance.getBonusPointsBenefit(tier, benefits)
            }
            Column(modifier = Modifier.weight(1f).withTag("MeterUpgradeBenefits2"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = renderTwoTierBenefit.first),
                        contentDescription = null,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.account_meter_next_tier_lock),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp)
                            .align(Alignment.BottomEnd),
                        colorFilter = ColorFilter.tint(color = Color.White)
                    )
                }

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = renderTwoTierBenefit.second,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The border is applied before the padding, so the outline surrounds the padded
                // text as a rounded pill.
                Text(
                    text = "查看权益",
                    modifier = Modifier
                        .border(
                            border = BorderStroke(1.dp, Color.White),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .withTag("MeterUpgradeBenefitsNewMemberBenefitsBtn")
                        .padding(horizontal = 12.dp, vertical = 3.dp)
                        .clickAction {
                            openNewMemberBenefits(context, tier)
                        },
                    color = Color.White,
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(14.dp))

                // Background comes before padding, so the white fill also covers the padding and
                // forms a filled pill, unlike the outlined one above.
                Text(
                    text = "即刻预订",
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 3.dp)
                        .withTag("MeterUpgradeBenefitsBookingNowBtn")
                        .clickAction {
                            onBookNowClicked(context)
                        },
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Writes only when the new height is larger, so repeated layout callbacks with an equal or smaller
 * size leave the state alone and cause no further recomposition. As a result the stored value
 * never shrinks while this composable stays in the composition; for example, a label at 120px
 * followed by a row at 90px leaves 120.
 */
private fun recordMaxWidth(maxWidthState: MutableState<Int>, coordinates: LayoutCoordinates) {
    if (coordinates.size.height > maxWidthState.value) {
        maxWidthState.value = coordinates.size.height
    }
}

/**
 * Follows the same larger-only rule as recordMaxWidth; this one serves the tier label, while
 * recordMaxWidth serves the benefits row.
 */
private fun recordMaxWidthFromLayout(maxWidthState: MutableState<Int>, coordinates: LayoutCoordinates) {
    if (coordinates.size.height > maxWidthState.value) {
        maxWidthState.value = coordinates.size.height
    }
}

/**
 * Opens the benefits screen with the current tier passed as the selected tier.
 */
private fun launchNewMemberBenefits(context: Context, tier: Tier) {
    NewMemberBenefitsScreenActivity.start(context, selectedTier = tier)
}

private fun bookNow(context: Context) {
    // Only a CoreBaseActivity context can show the dialog; with any other Context the tap does
    // nothing.
    if (context is CoreBaseActivity) {
        context.showSearchDialog()
    }
}
