/*
 * Draws a membership tier meter: a row of three ring gauges for nights, stays and spending, then a
 * centred sentence saying what is still needed to reach or keep the tier. MemberMeterCircleView
 * lays out the row and builds the sentence from TierStatus and AccountMeterState.
 * MemberProgressCard turns the status into one MeterRingData per ring and places connectors
 * between them. RingProgress and ringProgressBoxBody share a padding state so each caption sits
 * under its ring, and drawRingArcs paints a grey track with a gradient progress arc over it. The
 * spending ring also shows a percentage and an info icon that raises a tips flag passed to
 * MeterProgress.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import kotlin.math.floor
import kotlin.math.max

/**
 * Stacks the ring row and the requirement sentence, with 16dp spacers above and between them.
 */
@Composable
public fun MemberMeterCircleView(tierStatus: TierStatus, state: AccountMeterState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //环状进度条与文本
        Spacer(modifier = Modifier.height(16.dp))
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .testTag("MeterCircleView")
                .padding(horizontal = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            MemberProgressCard( tierStatus , state )
        }
        Spacer(modifier = Modifier.height(16.dp))
        val context = LocalContext.current
        // The remember is keyed on tierStatus and state, so the sentence is rebuilt whenever
        // either of them changes.
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            text = remember(tierStatus, state, context) {

                //升级所需信息
                var nights2Upgrade:Int
                var stays2Upgrade:Int
                var remain2Upgrade:Int
                var isMaintain = "可升级至"
                // When isUp is set, the upgrade counts are used. Otherwise the maintain counts are
                // used, with null read as 0. Remaining spend is computed the same way in both
                // branches and floored at 0, so spending 4500 against a maxConsume of 4000 shows
                // 0.
                if (tierStatus.isUp) {
                    nights2Upgrade = state.upgradeNights
                    stays2Upgrade = state.upgradeStays
                    remain2Upgrade = max(0, tierStatus.maxConsume - state.consumed)
                } else {
                    nights2Upgrade = state.maintainNights ?: 0
                    stays2Upgrade = state.maintainStays ?: 0
                    remain2Upgrade = max(0, tierStatus.maxConsume - state.consumed)
                    isMaintain = "即可保持"
                }
                // For DIAMOND_RESERVE, spending is joined as an added requirement, matching the
                // "和" connector in the ring row. Every other tier separates it with a slash like
                // the other counts.
                val isDiamond = if (tierStatus.tier == Tier.DIAMOND_RESERVE) ", 且累积" else "/"
                buildString {
                    // For example, 3 nights, 2 stays and 500 remaining builds 您还需3晚/2次入住/500美元消费
                    // followed by the wording and the tier name.
                    append("您还需").append(nights2Upgrade.format()).append("晚/").append(stays2Upgrade.format()).append("次入住")
                    append(isDiamond)
                    append(remain2Upgrade.format()).append("美元消费")
                    append(isMaintain).append(tierStatus.tier.getDisplayName(context)).append("！")
                }
            },
            color = colorResource(id = R.color.text_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Rings are always built in the order nights, stays, spend. The spend ring reads its current and
 * target from the consume fields.
 */
@Composable
fun RowScope.MemberProgressCard(tierStatus: TierStatus, state: AccountMeterState) {
    //住晚、住次、花费进度数据
    val ringList = listOf(
        MeterRingData("MeterCircleNights", "入住(晚)", tierStatus.night, tierStatus.maxNight),
        MeterRingData("MeterCircleStays", "入住(次)", tierStatus.stay, tierStatus.maxStay),
        MeterRingData("MeterCircleSpend", "消费进度", tierStatus.consume, tierStatus.maxConsume, isMoneyMeter = true)
    )

    // A connector follows only the first and second rings, never the third. DIAMOND_RESERVE gets
    // "或" between nights and stays and "和" between stays and spend. Other tiers get fixed 30dp
    // gaps instead.
    ringList.forEachIndexed { index, progressData ->
        RingProgress(progressData, tierStatus,state)
        if (index == 0) {
            if (tierStatus.tier == Tier.DIAMOND_RESERVE ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 9.dp)
                        .align(Alignment.CenterVertically),
                    text = "或",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            } else {
                Spacer(modifier = Modifier.width(30.dp))
            }
        } else if (index == 1) {
            if (tierStatus.tier == Tier.DIAMOND_RESERVE ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 9.dp)
                        .align(Alignment.CenterVertically),
                    text = "和",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            } else {
                Spacer(modifier = Modifier.width(30.dp))
            }
        }
    }
}

@Composable
fun RowScope.RingProgress(ringData: MeterRingData, tierStatus: TierStatus, meterState: AccountMeterState) {
    val context = LocalContext.current
    // weight(1f) makes the three ring boxes split the row's leftover width equally after the
    // connectors take theirs.
    Box(
        modifier = Modifier
            .weight(1f)
            .testTag(ringData.tag),
        contentAlignment = Alignment.TopStart
    ) {

        // Starts at 0dp and is written by ringProgressBoxBody once the width is known. Because it
        // is state, the caption below is recomposed with the new top padding, which pushes it down
        // over the ring's open bottom.
        val btmPadding = remember { mutableStateOf(0.dp) }

        BoxWithConstraints {

            ringProgressBoxBody(btmPadding, ringData, tierStatus, meterState, context)

        }

        //底部文字居中排版
        Text(
            modifier = Modifier
                .padding(top = btmPadding.value)
                .fillMaxWidth(),
            text = ringData.title,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )

    }

}

//使用BoxWithConstraints创建圆环
//显示进度数值
@Composable
private fun BoxWithConstraintsScope.ringProgressBoxBody(
    btmPadding: MutableState<Dp>,
    ringData: MeterRingData,
    tierStatus: TierStatus,
    meterState: AccountMeterState,
    context: Context
) {
    // The value is maxWidth in dp, and it sizes both the number text and the icon offset below.
    val mWidth = this@ringProgressBoxBody.maxWidth.value
    // At 8dp or narrower, the padding keeps its previous value, which is initially 0.
    if (mWidth > 8) {
        // The ring box is square, so with 100dp of width the caption is pushed down 92.2dp, close
        // to the ring's bottom edge.
        btmPadding.value = (this@ringProgressBoxBody.maxWidth * 0.922f)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {

        Canvas(
            modifier = Modifier.matchParentSize()
        ) {
            drawRingArcs(ringData, tierStatus, this)
        }

        //总数值字符数比较长需要分别计算两段文字的大小
        val ringTotal = if (ringData.isMoneyMeter) "%" else "/" + ringData.target
        // ringTotal is "%" for the spending ring and "/target" for the others, so 7 of 20 nights
        // reads 7/20.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // For the spending ring, this is the floored percentage capped at 100, and it is "0"
            // when current or target is 0. For example, 1500 of 4000 gives 37.5, which shows as
            // 37. The other rings show the raw current count.
            val ringValue =
                if (ringData.isMoneyMeter) if (ringData.current != 0) if (ringData.target != 0) (floor(ringData.current.toDouble() / ringData.target.toDouble() * 100)).toInt().coerceAtMost(100).toString() else "0" else "0" else ringData.current.toString()
            // Font sizes scale with width. At 100dp the value is 40sp and the suffix is about
            // 13.3sp, lifted by half its size (about 6.7dp) so it does not sit on the baseline.
            Text(
                text = ringValue,
                fontSize = (mWidth / 2.5).sp,
                fontWeight = FontWeight.W400
            )
            Text(
                modifier = Modifier.padding(bottom = (mWidth / 2.5 / 3 / 2).dp),
                text = ringTotal,
                fontSize = (mWidth / 2.5 / 3).sp,
                fontWeight = FontWeight.W400
            )
        }
        //消费进度提示与tips icon
        if (ringData.isMoneyMeter) {
            // The flag is remembered per ring. The icon only ever sets it to true, so whatever
            // MeterProgress does with it decides when the tips go away.
            val tipsShown = remember { mutableStateOf(false) }//点击tips icon的显示标记
            // The tier name is resolved again whenever the tier changes.
            val oriTier = remember(tierStatus.tier, context) { tierStatus.tier.getDisplayName(context) }
            // The amount spent shown in the tips comes from meterState.consumed, while the ring's
            // fill comes from tierStatus.consume. The remaining amount is floored at 0.
            val cost = meterState.consumed
            MeterProgress(tipsShown, tierStatus.tier, oriTier, tierStatus.isUp, cost, maxOf(0,ringData.target - cost), ringData.target)
            // The icon sits at the top end, dropped by 20% of the ring width so it lines up near
            // the ring's upper right.
            Image(
                modifier = Modifier
                    .padding(top = mWidth.dp * 0.2f)
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .testTag("moneySpendTipsIcon")
                    .clickable { tipsShown.setTipsShown() },
                painter = painterResource(id = R.drawable.account_meter_tier_circle_info),
                contentDescription = null
            )
        }
    }
}

/**
 * Used as the icon's click action, it sets the flag to true and has no effect if the flag is
 * already raised.
 */
private fun MutableState<Boolean>.setTipsShown() {
    value = true
}

//圆环有效边和进度的绘制
private fun drawRingArcs(
    ringData: MeterRingData,
    tierStatus: TierStatus,
    scope: DrawScope
) {
    with (scope) {
        // Both arcs use this 6dp width with round caps, so the progress arc covers the track
        // exactly where it is drawn.
        val stroke = 6.dp.toPx()

        //有效边
        drawArc(
            color = Color(0xFFE5E5E5),
            startAngle = 127f,
            sweepAngle = 286f,
            useCenter = false,
            style = Stroke(
                width = stroke,
                cap = StrokeCap.Round
            )
        )

        //进度弧
        //1、计算进度的角度
        val progress = if (ringData.current > 0 && ringData.target > 0) {
            // Current is clamped to the range 0 to target, so overshoot fills the ring. For
            // example, 5 of 20 gives 0.25, which is 71.5°. A zero or negative current or target
            // draws no fill.
            ringData.current.coerceIn(0, ringData.target).toFloat()/ringData.target
        } else {
            0f
        }
        // The track starts at 127° and sweeps 286° clockwise, ending at 53°. That leaves a 74° gap
        // centred at the bottom. The progress arc uses the same start, so its fill grows clockwise
        // from the lower left.
        val progressAngle = 286f * progress

        //2、绘制进度弧
        val colors = TierUtil.instance.getTierCardGradientColors(tierStatus.tier)
        // The gradient runs left to right across the canvas's horizontal midline, so the arc's
        // colour depends on its x position, not on how far the progress has reached.
        val canvasW = size.width
        val canvasH = size.height
        drawArc(
            brush = Brush.linearGradient(
                colors = colors, start = Offset(0f, canvasH / 2), end = Offset(canvasW, canvasH / 2)
            ),
            startAngle = 127f,
            sweepAngle = progressAngle,
            useCenter = false,
            style = Stroke(
                width = stroke,
                cap = StrokeCap.Round
            )
        )
    }

}

/** One ring of the meter: its test tag, its caption, the count reached and the count the tier asks for. */
data class MeterRingData(
    val tag: String,
    val title: String,
    val current: Int,
    val target: Int,
    val isMoneyMeter: Boolean = false
)

/** The count with thousands separators, e.g. 12,000. */
private fun Int.format(): String = NumberFormatter.format(this)
