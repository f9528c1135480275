/*
 * Renders the account meter's upgrade section: a snapping horizontal carousel of the next one or
 * two tiers, and below it the content for whichever tier sits in the carousel's center. The
 * carousel pads the tier list with Tier.UNKNOWN placeholders at both ends and sizes each item to a
 * third of the row, so the middle slot holds item firstVisibleItemIndex + 1. A LaunchedEffect
 * watches that index and writes both the index state and the selected tier. The index state drives
 * item fading. The selected tier drives an AnimatedContent cross-fade between the meter-circle
 * view for the first next tier and the requirement view for the one after. Items scale and fade by
 * their distance from the row center, and tapping a real tier scrolls it into the center.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Extension on ColumnScope, so the spacers, carousel and content stack in the caller's column;
 * nextTier is recomputed on every recomposition, while tierList, selectTier and indexState keep
 * their values from the first one.
 */
@Composable
fun ColumnScope.MeterUpgradeView(
    meterState: AccountMeterState,
    tier: Tier,
    hhLevel: HHonorsBenefits,
) {
    val nextTier = TierUtil.instance.getNextTierPair(tier)
    val selectTier = remember {
        mutableStateOf(nextTier.first)
    }
    val tierList = remember {
        // Holds at most two tiers; a null second tier is dropped, and the carousel then shows one
        // real item between placeholders.
        listOfNotNull(nextTier.first, nextTier.second)
    }
    val listState = rememberLazyListState()
    val coroutine = rememberCoroutineScope()
    //Next tier 的 Index
    val indexState = remember {
        mutableStateOf(0)
    }

    // Keyed on listState, so one collector runs per remembered list state. Index 0 means item 1,
    // the first next tier, is centered, and index 1 means item 2 is; any other value updates
    // indexState but leaves the selection as it was.
    LaunchedEffect(key1 = listState) {
        snapshotFlow {
            listState.firstVisibleItemIndex
        }.collect {
            indexState.value = it
            if (it == 0) {
                selectTier.value = nextTier.first
            } else if (it == 1) {
                selectTier.value = nextTier.second
            }
        }
    }

    // Placeholders on both sides let the first and the last real tier each reach the middle of a
    // three-slot row; e.g. with two tiers the list is UNKNOWN, first, second, UNKNOWN, at indices
    // 0 to 3.
    val itemList = buildList {
        add(Tier.UNKNOWN)
        addAll(tierList)
        add(Tier.UNKNOWN)
    }

    // Pixel width of one carousel slot, written after layout; it stays 0 until the row is first
    // positioned, so items are zero wide on the first frame.
    val width = remember { mutableStateOf(0f) }
    val density = LocalDensity.current.density
    val context = LocalContext.current
    // Snaps flings to item boundaries, so a whole item rests in the middle slot and the
    // index-to-tier mapping in the collector holds.
    val snappingFling = rememberSnapFlingBehavior(lazyListState = listState)

    Spacer(modifier = Modifier.height(16.dp))
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                storeWidthThird(width, coordinates)
            },
        state = listState,
        horizontalArrangement = Arrangement.Center,
        flingBehavior = snappingFling,
    ) {
        buildTierItems(itemList, width, density, coroutine, listState, indexState, context, this)
    }
    Spacer(modifier = Modifier.height(16.dp))
    AnimatedContent(
        modifier = Modifier,
        targetState = selectTier.value ?: Tier.UNKNOWN,
        transitionSpec = { tierTransition() },
    ) { tier ->
        tierMeterContent(nextTier.first, nextTier.second, meterState, hhLevel, density, this, tier)
    }
}

private fun storeWidthThird(
    width: MutableState<Float>,
    coordinates: LayoutCoordinates
) {
    // Row width divided by three, in pixels; e.g. a 1080 px row gives 360 px slots.
    width.value = coordinates.size.width / 3f
}

/**
 * Lets the transitionSpec lambda hand its receiver to createTierTransform.
 */
private fun AnimatedContentTransitionScope<Tier>.tierTransition(): ContentTransform {
    return createTierTransform(this)
}

/**
 * Fades its content horizontally from startAlpha at the left edge to endAlpha at the right by
 * masking it with a black gradient.
 */
@Composable
private fun ContentOpacityGradientBox(
    modifier: Modifier = Modifier,
    startAlpha: Float = 1f,
    endAlpha: Float = 0.1f,
    content: @Composable () -> Unit
) {
    // An endX of positive infinity stretches the gradient across the full drawn width.
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            Color.Black.copy(alpha = startAlpha),
            Color.Black.copy(alpha = endAlpha)
        ),
        startX = 0f,
        endX = Float.POSITIVE_INFINITY
    )
    // Offscreen compositing makes the DstIn blend act only on this layer's pixels, so the mask
    // scales the content's own alpha and does not cut into what is drawn behind it.
    val realModifier = modifier.fillMaxSize().graphicsLayer(
        compositingStrategy = CompositingStrategy.Offscreen
    ).drawWithContent {
        // 首先绘制内容
        drawContent()
        // 使用 DstIn 模式应用渐变掩码
        // 这会保留渐变较亮部分（Alpha 值较高）的内容
        drawRect(
            brush = gradient,
            blendMode = BlendMode.DstIn
        )
    }
    Box(modifier = realModifier) {
        content()
    }
}

/**
 * Emits one item per entry of the padded list into scope, which the caller passes as its own
 * receiver; index holds firstVisibleItemIndex, so the centered item is index + 1.
 */
private fun LazyListScope.buildTierItems(
    tierList: List<Tier>,
    width: MutableState<Float>,
    density: Float,
    coroutine: CoroutineScope,
    listState: LazyListState,
    index: MutableState<Int>,
    context: Context,
    scope: LazyListScope,
) {
    scope.itemsIndexed(tierList) { itemIndex, tier ->
        // 创建一个状态用于追踪Item的缩放比例
        val scaleState = remember { mutableStateOf(1f) }

        // 创建一个修饰符列表来调整Item的宽度和缩放
        val modifier = Modifier
            .width((width.value / density).dp)
            // 添加一个监听布局的修饰符来计算Item的位置和缩放比例
            .onGloballyPositioned { coordinates ->
                val position = coordinates.positionInParent()
                val centerX = width.value * 3f / 2 // 列表中心的X坐标
                val itemCenter = position.x + coordinates.size.width / 2 // 当前Item的中心X坐标
                val distance = abs(itemCenter - centerX) / width.value // 计算Item中心到列表中心的标准化距离
                // Scale only rises above the 0.8 floor within 0.2 slot widths of center: with 360
                // px slots, an item offset by 36 px has distance 0.1 and scale 0.9, while a
                // neighbour offset by a full slot gets 1 - 1 = 0, clamped to 0.8.
                val scale = 1f - distance // 根据距离计算缩放比例
                scaleState.value = scale.coerceIn(0.8f, 1f) // 限制缩放比例在80%到100%之间
            }.customClickable {// 添加一个点击事件处理器
                if (tier != Tier.UNKNOWN) {
                    // 滚动到当前Item的前一个Item
                    coroutine.launch {
                        // Scrolling to the item before the tapped one makes that one first
                        // visible, which puts the tapped tier in the middle slot; e.g. tapping the
                        // tier at index 2 scrolls to 1, which the collector maps to the second
                        // tier.
                        listState.animateScrollToItem(tierList.indexOf(tier) - 1)
                    }
                }
            }
        // With index 0, item 1 is opaque and item 2 fades from 0.9 to 0 toward the right; with
        // index 1, item 1 now lies left of center and gets 0 fading in to 0.9.
        val startAlpha = if (tier == Tier.UNKNOWN || index.value + 1 == itemIndex) { // 占位符或当前选中的 Item
            1f
        } else if (index.value + 1 == itemIndex - 1) { // 选中 Item 右侧相邻的 Item
            0.9f
        } else {
            0f
        }

        val endAlpha = if (tier == Tier.UNKNOWN || index.value + 1 == itemIndex) { // 占位符或当前选中的 Item
            1f
        } else if (index.value + 1 == itemIndex - 1) { // 选中 Item 右侧相邻的 Item
            0f
        } else {
            0.9f
        }

        // Only slots 1 and 2 get test tags; placeholders get an empty tag.
        val testTag = when (itemIndex) {
            1 -> "MeterUpgradeNextTierText"
            2 -> "MeterUpgradeNextNextTierText"
            else -> ""
        }
        ContentOpacityGradientBox(
            modifier = modifier,
            startAlpha = startAlpha,
            endAlpha = endAlpha
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(testTag)
                    .scale(scaleState.value), // 应用缩放修饰符
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                if (tier != Tier.UNKNOWN) { // 如果不是占位符
                    // Slot 1 uses the next-tier icon, and every other real slot uses the next-next
                    // icon.
                    Image(
                        modifier = Modifier
                            .height(11.dp)
                            .width(15.dp),
                        painter = painterResource(
                            id = if (itemIndex == 1) R.drawable.account_meter_next_tier_next
                            else R.drawable.account_meter_next_tier_next_next
                        ),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = tier.getTierMeterDisplayName(context),
                        color = colorResource(id = R.color.text_black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Image(
                        modifier = Modifier.size(14.dp),
                        painter = painterResource(id = R.drawable.account_meter_next_tier_lock),
                        contentDescription = null
                    )
                }
            }

        }
    }
}

/**
 * Picks the content for the centered tier by comparing it with the two next tiers. The first gets
 * the circular meter plus benefits, the second a requirement view with the benefits placed below
 * it, and anything else, including UNKNOWN, an empty full-width box. The AnimatedContentScope is
 * only brought into scope with with().
 */
@Composable
private fun tierMeterContent(
    nextFirstTier: Tier?,
    nextNextTier: Tier?,
    meterState: AccountMeterState,
    hhLevel: HHonorsBenefits,
    density: Float,
    animatedScope: AnimatedContentScope,
    tier: Tier,
) {
    with(animatedScope) {
        when (tier) {
            nextFirstTier -> {
                Column(
                    modifier = Modifier.testTag("MeterUpgradeNextTierLayout"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // createTierStatus receives meterState, true and hhLevel to build the circle's
                    // status.
                    MemberMeterCircleView(
                        tierStatus = tier.createTierStatus(
                            meterState,
                            true,
                            hhLevel
                        ), state = meterState
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    renderMeterUpgradeBenefitsView(tier, hhLevel)
                }
            }

            nextNextTier -> {
                Box(
                    modifier = Modifier.testTag("MeterUpgradeNextNextTierLayout"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Top offset for the benefits in dp, measured from the requirement view; it
                    // stays 0 until that view reports a height above the threshold checked in
                    // updateTierWidth.
                    val padding = remember { mutableStateOf(0f) }
                    MeterUpgradeRequirementView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .onGloballyPositioned { coordinates ->
                                updateTierWidth(density, padding, coordinates)
                            },
                        tier,
                        meterState,
                        hhLevel
                    )
                    // Box stacks its children, so this padding pushes the benefits below the
                    // requirement view instead of drawing them over it.
                    Box(modifier = Modifier.padding(top = padding.value.dp)) {
                        renderMeterUpgradeBenefitsView(tier, hhLevel)
                    }
                }
            }

            else -> {
                //exclude unknown
                Box(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Converts the measured pixel height to dp and stores it minus 6 dp as the padding, but only once
 * the height exceeds 8 dp. For example, 200 px at density 2 gives 100 dp and a 94 dp padding,
 * while 14 px at density 2, which is 7 dp, leaves the padding unchanged.
 */
private fun updateTierWidth(
    density: Float,
    padding: MutableState<Float>,
    coordinates: LayoutCoordinates
) {
    // 布局的实际高度（px）
    val height = coordinates.size.height
    // 检查高度是否超过 8dp（转换为 px）
    if (height > 8.dp.value * density) {
        // 如果超过，换算为 dp 并减去 6，作为顶部间距
        padding.value = (height / density) - 6.dp.value
    }
}

// 定义一个转换动画，用于在切换层级时淡入淡出
private fun createTierTransform(
    transitionScope: AnimatedContentTransitionScope<Tier>
): ContentTransform {
    // Both fades last 200 ms and run together, so the old and new content cross-fade.
    val fadeIn = fadeIn(tween(200))
    val fadeOut = fadeOut(tween(200))
    // Target z-index 0 keeps the default stacking, and SizeTransform animates the container
    // between the sizes of the outgoing and incoming content.
    return ContentTransform(fadeIn, fadeOut, 0f, sizeTransform = SizeTransform())
}
