/*
 * Shows a members-only card of campaign shortcuts. MemberOnlyView reads the member zone items from
 * HomeScreenViewModel's state flow and emits nothing when there are none. It derives item spacing
 * from the screen width and hands the spacing to MemberZoneRow as shared MutableState values that
 * it owns and the row only reads. MemberZoneRow draws a tier-coloured label strip and a row of
 * icon-and-text items that scrolls horizontally only past four items. Tapping an item routes on
 * its deeplink to a points promotion, a seasonal campaign screen or the general deep link
 * dispatcher, and each routed tap is tracked.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cn.syvizo.android.hhonors.core.account.campaign.AccountCampaignActivity
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneItem
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Lays out the card content for the given items. The row reads defaultWidthDp for each item
 * column's width and reads sideWidthDp only when there are more than four items.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MemberZoneRow(
    items: List<MemberZoneItem>,
    scrollState: ScrollState,
    sideWidthDp: MutableState<Dp>,
    defaultWidthDp: MutableState<Dp>,
    activty: CoreBaseActivity
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // tierBg references the coloured label strip and text references the item row.
        val (tierBg, text) = createRefs()
        Row(
            Modifier
                .fillMaxWidth()
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    // The row's start is linked to the strip's start rather than its end, so both
                    // begin at the same edge; the strip is declared later, so it is drawn above
                    // the row where they overlap.
                    start.linkTo(tierBg.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(top = 8.dp, bottom = 8.dp)
                .then(
                    // only scroll horizontally when the items don't fit
                    if (items.size > 4) {
                        Modifier.horizontalScroll(scrollState)
                    } else {
                        Modifier
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // With more than four items, a spacer of sideWidthDp minus 2dp sits before the items
            // and a matching one sits after them.
            if (items.size > 4) {
                Spacer(
                    modifier = Modifier.width(
                        sideWidthDp.value - 2.dp
                    )
                )
            }
            items.forEach {
                // Each side gets 25dp of padding for up to three items, 15dp for exactly four, and
                // the computed sideWidthDp for five or more, for example 14.8dp in the case traced
                // in MemberOnlyView.
                Box(
                    modifier = Modifier.padding(
                        horizontal = if (items.size <= 3) 25.dp else if (items.size == 4) 15.dp else sideWidthDp.value
                    ), contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .semantics(
                                mergeDescendants = false,
                            ) {
                                // The column is tagged with the item's label, or with an empty
                                // string when the label is null.
                                SemanticsTagHelper.setTag(this, it.text ?: "")
                            }
                            .width(defaultWidthDp.value)
                            .clickableItem {

                                // The checks run in order and stop at the first match. A null or
                                // empty deeplink does nothing, "pointsAuction" tracks the click
                                // and then opens the points promotion, and "seasonalCampaign"
                                // opens the campaign screen and then tracks it. Because these are
                                // substring tests, a link containing both markers takes the points
                                // auction path.
                                val deeplink = it.deeplink
                                if (deeplink.isNullOrEmpty()) {
                                    return@clickableItem
                                }
                                if (deeplink.contains("pointsAuction")) {
                                    TrackerProvider.getInstance().tracker.trackPointsAuctionClick()
                                    ContextUtils.openPointsPromotion(activty)
                                    return@clickableItem
                                }
                                if (deeplink.contains("seasonalCampaign")) {
                                    AccountCampaignActivity.start(activty)
                                    TrackerProvider.getInstance().tracker.trackSeasonalCampaignClick()
                                    return@clickableItem
                                }
                                // Any other link goes to the dispatcher, and its result is looked
                                // up under "campaignCode", falling back to an empty string. That
                                // code is tracked together with the item's internal tracking code.
                                val intent = DeepLinkHelper.instance
                                    .dispatchDeepLink(deeplink, activty)
                                TrackerProvider.getInstance().tracker.trackMemberOnlyCampaignClick(
                                    it.internalTrackingCode,
                                    intent["campaignCode"] ?: ""
                                )

                            },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A null image gives Glide an empty string as its model.
                        GlideImage(
                            model = it.image?.url ?: "", // 图片 URL
                            contentDescription = "icon",
                            modifier = Modifier.size(26.dp) // 设置图片大小
                        )
                        // A label with an explicit line break gets a 5dp gap instead of 12dp, and
                        // the Text below allows at most two lines.
                        if (it.text?.contains("\n") == true) {
                            Spacer(modifier = Modifier.height(5.dp))
                        } else {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        Text(
                            text = it.text ?: "",
                            modifier = Modifier.semantics(
                                mergeDescendants = false
                            ) {
                                SemanticsTagHelper.setTag(this, "itemName")
                            },
                            textAlign = TextAlign.Center,
                            color = Color.Black,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2
                        )
                    }
                }
            }
            if (items.size > 4) {
                Spacer(
                    modifier = Modifier.width(
                        sideWidthDp.value - 2.dp
                    )
                )
            }
        }

        // The strip's height fills its top-to-bottom constraints, so it matches the row's height.
        // Its colour comes from TierUtil for the current account tier.
        Box(
            modifier = Modifier
                .constrainAs(tierBg) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .background(
                    color = colorResource(
                        TierUtil.instance.getTierMembersOnlyColor(AccountHelper.instance.tier)
                    )
                )
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center
        ) {


            // The newlines stack the four characters vertically, one per line, to fit the narrow
            // strip.
            Text(
                text = "会\n员\n专\n属",
                modifier = Modifier.semantics(
                    mergeDescendants = false
                ) {
                    SemanticsTagHelper.setTag(this, "itemName")
                },
                textAlign = TextAlign.Center,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )

        }
    }


}

/**
 * Collects the member zone state, computes the item spacing and wraps MemberZoneRow in a rounded
 * card followed by a bottom gap.
 */
@Composable
fun MemberOnlyView(activty: CoreBaseActivity) {


    // collectAsState recomposes this function on every emission, and the collected state may be
    // null.
    val state =
        HomeScreenViewModel.memberUiZoneState.collectAsState().value
    val items: List<MemberZoneItem>? = state?.memberZone?.items
    // A null state, null zone, or null or empty item list leaves the view without any content.
    if (items.isNullOrEmpty()) {
        return
    }


    val scrollState = rememberScrollState()

    val curDensity = LocalDensity.current.density

    // Because 12 is multiplied by density, contentWidth is in pixels: the screen width minus 12dp.
    val contentWidth =
        ContextUtils.getScreenWidth(activty) - 12.0f * curDensity
    val defaultWidthDp = remember {
        mutableStateOf(40.dp)
    }
    val sideWidthDp = remember {
        mutableStateOf(0.dp)
    }

    var boxHeight by remember {
        mutableStateOf(0)
    }
    // For example, a 1080px screen at density 3 gives contentWidth = 1080 - 36 = 1044, and five
    // 40dp items take 600px, so (1044 - 600) / 10 / 3 = 14.8dp. Each item then spans 40 + 2 × 14.8
    // = 69.6dp, so exactly five items fill the 348dp content width and any more scroll. abs keeps
    // the value non-negative on screens narrower than five items. The value is reassigned on every
    // composition with more than four items; otherwise it keeps its last value, which the row then
    // ignores.
    if (items.size > 4) {
        sideWidthDp.value =
            (kotlin.math.abs(
                (contentWidth - defaultWidthDp.value.value * curDensity * 5.0F) / 10.0f / curDensity
            ).dp)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The card fills the padded width, with 4dp corners on the start side, 6dp corners on
            // the end side and no elevation.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        boxHeight = it.height
                    }
                    .AspectRatioBox()
                    .semantics(
                        mergeDescendants = false,
                    ) {
                        SemanticsTagHelper.setTag(this, "AccountPageMemberOnlyView")
                    },
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 6.dp,
                    bottomEnd = 6.dp,
                    bottomStart = 4.dp
                )// 圆角
                ,
                elevation = 0.dp
            ) {

                // The width states are passed as MutableState objects, so the row reads the values
                // assigned just above in this same composition.
                MemberZoneRow(
                    items = items,
                    scrollState = scrollState,
                    sideWidthDp,
                    defaultWidthDp = defaultWidthDp,
                    activty
                )

            }
        }
        // A 16dp gap separates the card from the content below it.
        Spacer(modifier = Modifier.height(16.dp))

    }
}
