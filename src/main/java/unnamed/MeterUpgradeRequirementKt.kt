/*
 * Renders the next-tier upgrade requirements as a strip with three side-by-side columns for
 * nights, stays and spend, each with an icon and progress text from TierUtil. A vertical label on
 * the left is separated from the columns by a thin divider. The divider's height comes from one
 * remembered MutableState that the onGloballyPositioned callbacks of the label and the requirement
 * row both raise to their measured pixel height, so the divider needs a second composition to
 * reach its size. The spend column also has an info icon that sets a remembered flag, which is
 * passed to MeterProgress together with spend figures derived from benefits and AccountMeterState.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.graphics.Color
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

import kotlin.math.max

/**
 * The caller's modifier decorates only the outer Column, while inner elements start from a fresh
 * Modifier, so a caller's size or padding applies to the whole strip. tier selects the progress
 * texts and whether the connector texts appear, and state supplies only moneySpent here.
 */
@Composable
fun MeterUpgradeRequirementView(modifier: Modifier, tier: Tier, state: AccountMeterState, benefits: HHonorsBenefits) {
    // Background and border use the same shape, with only the top corners rounded at 12 dp, so the
    // bottom edge is square. The border is applied after the background, so the 1 dp black outline
    // is drawn over the fill.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(
                color = colorResource(R.color.bg_account_meter_upgrade),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .border(
                border = BorderStroke(1.dp, Color.Black),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // Density is pixels per dp, and it converts the pixel height held in maxHeight back to
            // dp for the divider below.
            val density = LocalDensity.current.density
            // Starts at 0, so on the first frame the divider has no height. Once the measured
            // children report their sizes, the state change triggers recomposition and the divider
            // takes the larger height. The value only ever grows, so the divider does not shrink
            // if the content later gets shorter.
            val maxHeight = remember { mutableStateOf(0) }
            // The newlines put one character on each line, which makes the label a narrow vertical
            // column.
            Text(
                modifier = Modifier.onGloballyPositioned {
                    trackLabelHeight(maxHeight, it)
                },
                text = "升\n级\n条\n件",
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
            )
            Spacer(modifier = Modifier.width(13.dp))
            // For example, a requirement row measured at 150 px on a density of 3.0 gives 150 /
            // 3.0 = 50 dp of divider height.
            Box(
                modifier = Modifier
                    .width(0.5.dp)
                    .height((maxHeight.value / density).dp)
                    .background(color = colorResource(R.color.hh_lightGrey))
            ) {}
            // weight(1f) gives this row all the width left after the spacers, label and divider.
            // Its height feeds the same maxHeight as the label, so the divider matches whichever
            // of the two is taller.
            Row(
                Modifier
                    .weight(1f)
                    .onGloballyPositioned {
                        trackRequirementsHeight(maxHeight, it)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Each of the three requirement blocks has weight(1f), so they split the row's
                // width equally, while the connector texts between them take only their own width.
                Column(
                    Modifier
                        .weight(1f).withTestTag("MeterUpgradeRequirementNights"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The fixed 36 dp box keeps the icons at one height, so the texts below them
                    // line up across the columns.
                    Box(modifier = Modifier.height(36.dp)) {
                        Image(
                            painter = painterResource(R.drawable.account_meter_next_tier_upgrade_1),
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.height(1.dp))
                    // The three columns differ only in the UpgradeCategory passed to TierUtil and
                    // in the icon they show.
                    Text(
                        text = TierUtil.instance.getProgressText(UpgradeCategory.NIGHTS, tier, benefits),
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                }
                // Connector text appears only for DIAMOND_RESERVE: here between nights and stays,
                // and again below between stays and spend. For any other tier the three columns
                // sit side by side with nothing between them.
                if (tier == Tier.DIAMOND_RESERVE)
                    Text(
                        text = "或",
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.hh_text_grey),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                Column(
                    Modifier
                        .weight(1f).withTestTag("MeterUpgradeRequirementStays"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.height(36.dp)) {
                        Image(
                            painter = painterResource(R.drawable.account_meter_next_tier_upgrade_2),
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = TierUtil.instance.getProgressText(UpgradeCategory.STAYS, tier, benefits),
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                }
                if (tier == Tier.DIAMOND_RESERVE)
                    Text(
                        text = "和",
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.hh_text_grey),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                // A ConstraintLayout is used here, not a Column, so that the info icon can be
                // pinned relative to the spend text.
                ConstraintLayout(
                    Modifier.weight(1f).withTestTag("MeterUpgradeRequirementSpend"),
                ) {
                    val (iconRef, infoIcon, tipRef, rootRef) = createRefs()
                    Image(
                        modifier = Modifier
                            .height(36.dp)
                            .withTestTag("UpgradeRequirementMoneySpendTipsIcon")
                            .constrainAs(iconRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        painter = painterResource(R.drawable.account_meter_next_tier_upgrade_3),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.constrainAs(tipRef) {
                            // The 1 dp gap matches the Spacer under the icons in the other two
                            // columns.
                            top.linkTo(iconRef.bottom, 1.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // With wrapContent width, tipRef's end edge follows the text itself,
                            // and the info icon attaches to that edge.
                            width = Dimension.wrapContent
                        },
                        text = TierUtil.instance.getProgressText(UpgradeCategory.SPEND, tier, benefits),
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                    val context = LocalContext.current
                    // Tapping the info icon sets this flag to true. It is passed to MeterProgress
                    // as the state object rather than its value, so both places share the same
                    // flag.
                    val showCongratulation = remember { mutableStateOf(false) }
                    // Keyed on tier, so the display name is looked up again only when the tier
                    // changes, not on every recomposition.
                    val tierName = remember(tier) {
                        tier.getDisplayName(context)
                    }
                    // The icon's bottom meets the top of the spend text and its start meets the
                    // text's end. The translations then move it 8 dp left and 12 dp down, so it
                    // overlaps the upper-right corner of the text.
                    Image(
                        modifier = Modifier
                            .size(28.dp)
                            .noRippleClickable {
                                showCongratulation.value = true
                            }
                            .constrainAs(infoIcon) {
                                bottom.linkTo(tipRef.top)
                                start.linkTo(tipRef.end)
                                translationX = (-8).dp
                                translationY = 12.dp
                            },
                        painter = painterResource(R.drawable.account_meter_tier_circle_info),
                        contentDescription = "查看详情"
                    )
                    // Keyed on tier and benefits. A missing thresholds object yields 0, which
                    // makes both the target and the remaining amount 0.
                    val moneySpend = remember(tier, benefits) {
                        benefits.tierBenefits(tier).thresholds?.moneySpend ?: 0
                    }
                    // The remaining amount is clamped at zero. With a threshold of 10000 and 4000
                    // spent, 6000 remains; with 12000 spent, the raw difference of -2000 becomes
                    // 0. tier and true are passed by position between the named arguments.
                    MeterProgress(
                        expand = showCongratulation,
                        tier,
                        tierNameLabel = tierName,
                        true,
                        hasAchieved = state.moneySpent,
                        neededToAchieve = max(0, moneySpend - state.moneySpent),
                        shouldAchieved = moneySpend,
                    )
                    modifier.constrainAs(rootRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                }
                // The 4 dp gap keeps the spend column off the right edge of the strip.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
    }
}

// Keeps the tallest measured height so the divider can match it.
private fun trackLabelHeight(maxHeight: MutableState<Int>, coordinates: LayoutCoordinates) {
    // Only strictly larger heights are written. Once the taller child has reported, later
    // callbacks with the same sizes change nothing, so the state settles.
    if (coordinates.size.height > maxHeight.value) {
        maxHeight.value = coordinates.size.height
    }
}

// Keeps the tallest measured height so the divider can match it.
private fun trackRequirementsHeight(maxHeight: MutableState<Int>, coordinates: LayoutCoordinates) {
    // Same rule as trackLabelHeight, and both callers share one MutableState. For example, a label
    // of 120 px and a row of 150 px give 150 whichever reports first.
    if (coordinates.size.height > maxHeight.value) {
        maxHeight.value = coordinates.size.height
    }
}
