/*
 * Builds the logged-in account header section, which switches between a one-line tier progress
 * summary and a full meter plus milestones view. The parent owns the expanded flag. Both toggle
 * rows call onExpand with its inverse and then notify ServiceLocator events, and this code only
 * reads isExpand to decide what to compose. RippleAnimation sits under the summary in the same Box
 * and draws a tier-specific bitmap through an animated curved mask when the expanded state
 * changes.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

/**
 * Shows either the collapsed summary row or the fold button. When expanded, it also adds the meter
 * and milestone views after a 12 dp spacer. That spacer sits outside the Column, so it goes into
 * whatever layout hosts this call.
 */
@Suppress("FunctionName")
@Composable
fun AccountPageLoggedInMeterAndMilestonesView(
    acsState: AccountMeterState,
    vm: AccountScreenViewModel,
    mContext: Context,
    h: HHonorsBenefits,
    isExpand: Boolean,
    onExpand: (Boolean) -> Unit
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.fillMaxWidth().semantics { testTag = "AccountPageLoggedInMilestonesView" }, Alignment.TopStart) {
            // remember has no keys, so the messages are built once from the acsState values at
            // first composition and reused while this call stays composed. A null tier falls back
            // to Tier.UNKNOWN.
            val tierMessages = remember {
                TierUtil.instance.getTierProgressMessages(
                    acsState.tier.value ?: Tier.UNKNOWN,
                    mContext,
                    acsState.points,
                    acsState.nextTierPoints,
                    acsState.stays,
                    acsState.nights,
                    h,
                    acsState.stayCount
                )
            }
            if (!isExpand) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(16.dp))
                    Row(
                        Modifier.background(
                            colorResource(R.color.bg_account_meter_close),
                            RoundedCornerShape(4.dp)
                        ).padding(horizontal = 12.dp, vertical = 6.dp).noRippleClickable {
                            // Passes !isExpand, which here is always true, because this row exists
                            // only while collapsed.
                            onExpand(!isExpand)
                            ServiceLocator.instance.events.notifyChanged()
                        },
                        Arrangement.Center,
                        Alignment.Top
                    ) {
                        val textColor = colorResource(R.color.secondaryTextColor)
                        // Each message becomes a 12 sp span in the secondary text colour. Only
                        // index 1 is bold and wrapped in spaces, so messages A, B and C read "A B
                        // C" with B bold. This is also remembered without keys, so later changes
                        // to textColor or tierMessages are not picked up.
                        val mExpandTextSpan = remember {
                            tierMessages.mapIndexed { index, m ->
                                // the second message is shown in bold, padded with spaces
                                if (index == 1) {
                                    AnnotationStringWrapper(
                                        text = " $m ",
                                        color = textColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                } else {
                                    AnnotationStringWrapper(
                                        text = m, color = textColor, fontSize = 12.sp
                                    )

                                }
                            }.let { AnnotationStringWrapper.buildAnnotated(it) }
                        }
                        // Only the second component of the buildAnnotated result is displayed.
                        // weight(1f) gives the text the width left over after the spacer and
                        // expand label, which keeps the label at the row's end.
                        Text(
                            mExpandTextSpan.second,
                            Modifier.semantics { testTag = "downwardText" }.weight(1f),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Start
                        )
                        Spacer(Modifier.width(24.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                stringResource(R.string.account_logged_in_header_expand),
                                Modifier.padding(top = 1.5.dp),
                                color = colorResource(R.color.secondaryTextColor),
                                fontSize = 10.sp
                            )
                            Spacer(Modifier.width(4.dp))
                            Image(
                                painterResource(R.drawable.ic_acccount_page_top_downward2),
                                "downward",
                                Modifier.padding(top = 2.5.dp)
                            )
                        }
                    }
                }
            }

            // Composed in both states, after the summary column in the Box, so its canvas draws
            // over the top-start area of the summary.
            RippleAnimation(isExpand)

        }
        if (isExpand) {
            Spacer(Modifier.height(12.dp))
            Row(
                Modifier.background(
                    colorResource(R.color.bg_account_meter_close),
                    RoundedCornerShape(4.dp)
                ).padding(horizontal = 10.dp, vertical = 2.dp)
                    .testTag("narrowBtn").noRippleClickable {
                        // Here isExpand is true, so this always collapses the section.
                        onExpand(!isExpand)
                        ServiceLocator.instance.events.notifyChanged()
                    }, Arrangement.Start, Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.account_logged_in_header_fold),
                    color = colorResource(R.color.secondaryTextColor),
                    fontSize = 10.sp
                )
                Spacer(Modifier.width(4.dp))
                Image(
                    painterResource(R.drawable.ic_acccount_page_top_downward1),
                    "downward"
                )
            }
        } else {
            // In the collapsed state a 6 dp gap takes the place of the 12 dp spacer and the fold
            // button.
            Spacer(Modifier.height(6.dp))
        }
    }
    Spacer(Modifier.height(12.dp))
    if (isExpand) {
        AccountPageLoggedInMeterView(acsState, h)
        LoggedInMilestoneView(mContext, acsState, vm)
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Animates a curved mask that deepens when the section expands and flattens when it collapses,
 * filled with the tier's header bitmap.
 */
@Suppress("FunctionName", "unused", "NAME_SHADOWING")
@Composable
fun RippleAnimation(isExpand: Boolean) {

    // visible starts true and is only set false on expansion, so a first composition in the
    // collapsed state draws nothing. After any expansion, collapsing still draws while the curve
    // animates back to flat.
    var visible = remember { mutableStateOf(true) }
    // For a collapsed start, this begins at 1.2, the opposite of the effect's target. For an
    // expanded start it begins at 0, so the first composition animates from 0 to 1.2 over 460 ms.
    var offsetState = remember { mutableStateOf(if (isExpand) 0f else 1.2f) }

    val offsetY = animateFloatAsState(
        targetValue = offsetState.value,
        animationSpec = tween(460, easing = FastOutSlowInEasing),
        label = "offsetY",
        finishedListener = { }

    )
    // Re-runs on every change of isExpand and sets the target that the tween animates toward from
    // the current value.
    LaunchedEffect(isExpand) {
        if (isExpand) {
            visible.value = false
            offsetState.value = 1.2f
        } else {
            offsetState.value = 0f
        }
    }
    if (!isExpand && visible.value) {
        return
    }
    // The bitmap comes from the tier held by AccountHelper, not from the acsState passed to the
    // parent view.
    val bitmap = ImageBitmap.imageResource(
        TierUtil.instance.getHeaderViewBottomIcon(
            AccountHelper.getInstance().tier
        )
    )
    // aspectRatio ties height to width, so a 1080 px wide canvas gets about 49 px of height.
    // Offscreen compositing makes SrcIn blend only against this canvas's own pixels, not against
    // content already drawn behind it.
    Canvas(
        Modifier.fillMaxWidth().aspectRatio(22.058823f)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    ) {
        val width = this.size.width
        val height = this.size.height
        val path = Path().apply {
            moveTo(0f, 0f)
            // A quadratic's extreme point lies halfway to its control y, so the curve dips to
            // height × offsetY. At 0 the line is flat and nothing is painted. At 1.2 it reaches
            // 1.2 × height, below the canvas bottom, so the middle is filled from top to bottom.
            quadraticBezierTo(width / 2, height * 2 * offsetY.value, width, 0f)
            lineTo(0f, 0f)
            close()
        }
        // Only the alpha of this fill matters to the SrcIn step, so the black colour itself never
        // shows.
        drawPath(path, Color.Black)
        // the bitmap is only drawn where the curved path was painted
        drawImage(
            image = bitmap,
            dstSize = IntSize(this.size.width.toInt(), this.size.height.toInt()),
            blendMode = BlendMode.SrcIn
        )
    }
}
