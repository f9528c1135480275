/*
 * Draws the account page's advertise card from HomeScreenViewModel's member zone state.
 * advertiseView reads the left and right zone item lists and skips drawing when both are empty.
 * Otherwise it shows a two-title header, the ads and, for a logged-in user, the booking and pam
 * buttons. advertiseAdsView builds a layout key from whether each zone's first item is vertical,
 * then fills the left and right halves with innerLayoutOne (two stacked images) or innerLayoutTwo
 * (one image, or a pager with dots). Every image click dispatches the item's deeplink through
 * DeepLinkHelper, then reports its tracking code to the tracker.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneItem
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Layout key for a zone drawn by innerLayoutOne as two images stacked in one column;
 * advertiseAdsView joins two single keys with an underscore to name the whole row.
 */
const val verticalLayoutKey = "11"

/**
 * Layout key for a zone drawn by innerLayoutTwo as a single image or a pager.
 */
const val horizontalLayoutKey = "2"

/**
 * Each compound key must equal the "${left}_${right}" string that advertiseAdsView builds from the
 * single keys. The when there has no else branch, so a key that matches none of them would leave
 * the ad row empty.
 */
const val verticalVerticalLayoutKey = "11_11"

/** The advertise card's white, rounded face. */
private fun Modifier.cardStyle(): Modifier = this.background(Color.White, RoundedCornerShape(6.dp))

/**
 * Left zone stacked, right zone paged.
 */
const val verticalHorizontalLayoutKey = "11_2"

/**
 * Left zone paged, right zone stacked.
 */
const val horizontalVerticalLayoutKey = "2_11"

/**
 * Both zones paged.
 */
const val horizontalHorizontalLayoutKey = "2_2"

/**
 * The zone state is read through collectAsState, so a new state emission recomposes the card.
 * onBooking and onPam run before their matching tracker calls.
 */
@Composable
fun advertiseView(
    activity: CoreBaseActivity,
    onBooking: () -> Unit,
    onPam: () -> Unit
) {
    // get the data from the viewModel
    val state = HomeScreenViewModel.memberUiZoneState.collectAsState().value
    // A null state and a null zone both leave these null, and isNullOrEmpty treats that the same
    // as an empty list.
    val row0 = state?.leftZone?.items
    val row1 = state?.rightZone?.items

    // Draws nothing, not even the header, when neither zone has items; one non-empty zone is
    // enough to show the whole card.
    if (row0.isNullOrEmpty() && row1.isNullOrEmpty()) {
        return
    }
    // The outer Box insets the card 16dp from both sides of the screen.
    Box(
        Modifier
            .padding(horizontal = 16.dp)
    ) {
        // The card shape and the cardStyle background use the same 6dp corner, so the white fill
        // follows the card outline; elevation 0 keeps it flat.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTag = "AccountPageAdvertiseView" }
                .cardStyle(),
            shape = RoundedCornerShape(6.dp),
            elevation = 0.dp,
        ) {
            Column(
                Modifier
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header made of two equal-weight halves, each centering a title and its icon,
                // split by a divider.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.as_s24),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_account_page_earn_points),
                            contentDescription = "EarnPoints",
                            modifier = Modifier
                                .width(25.dp)
                                .height(20.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // Empty box that serves only as a 1dp-wide, 36dp-tall vertical divider between
                    // the two titles.
                    Box(
                        Modifier
                            .height(36.dp)
                            .width(1.dp)
                            .background(colorResource(id = R.color.line))
                    ) {
                    }
                    Row(
                        Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.as_s25),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_account_page_spend_points),
                            contentDescription = "SpendPoints",
                            modifier = Modifier
                                .width(25.dp)
                                .height(20.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // state is non-null here: a null state has no items and returned above
                val row0 = state!!.leftZone?.items ?: emptyList()
                // The lists are re-read with empty-list defaults because advertiseAdsView takes
                // non-null lists, and one zone may be empty while the other is not.
                val row1 = state.rightZone?.items ?: emptyList()
                // 处理广告展示
                advertiseAdsView(activity, row0, row1)

                // 处理booking和pam

                val isLogin by LoginState.get().loggedInEvent.observeAsState()
                // isLogin is null while loggedInEvent holds no value. The == true check treats
                // null like false, so the buttons appear only after a true value arrives.
                if (isLogin == true) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take weight 1, so they share equally the row width left
                        // after the 16dp spacer.
                        Box(
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.main_color),
                                    RoundedCornerShape(4.dp)
                                )
                                .weight(1f)
                                .padding(vertical = 10.dp)
                                .testTag("AccountPageAdvertiseBooking")
                                .clickAction {
                                    onBooking()
                                    // 埋点逻辑
                                    ServiceLocatorInstance
                                        .get()
                                        .tracker
                                        .trackBooking()
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(id = R.string.account_logged_in_reservation),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                color = Color.White,
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Box(
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.hh_blue_green),
                                    RoundedCornerShape(4.dp)
                                )
                                .weight(1f)
                                .padding(vertical = 10.dp)
                                .testTag("AccountPageAdvertisePam")
                                .clickAction {
                                    // As with booking, the callback runs first and the pam
                                    // tracking call second.
                                    onPam()
                                    //埋点
                                    ServiceLocatorInstance
                                        .get()
                                        .tracker
                                        .trackPam()
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(id = R.string.account_logged_in_reservation_with_pam),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                color = Color.White,
                            )
                        }
                    }

                }
            }
        }
    }
}

/**
 * Only the first two items of each zone are used by the stacked layout, while the paged layout
 * receives the whole zone list.
 */
@Composable
fun advertiseAdsView(
    activity: CoreBaseActivity,
    row0: List<MemberZoneItem>,
    row1: List<MemberZoneItem>,
) {

    // row0是 leftZone  左侧的数据
    val row0Item0 = row0.firstOrNull()
    val row0Item1 = row0.getOrNull(1)

    // row1是 rightZone  右侧的数据
    val row1Item0 = row1.firstOrNull()
    val row1Item1 = row1.getOrNull(1)

    // Keyed on both lists, so the key is recomputed only when a zone list changes. The left zone
    // counts as vertical when it has no first two items or its first item isVertical(). The right
    // zone counts as vertical only when its first item exists and isVertical(), so an empty right
    // zone is treated as horizontal. Example: an empty left zone gives "11"; a right first item
    // that is not vertical gives "2"; the key is "11_2".
    val layout = remember(row0, row1) {
        // 两种排列方式，竖排铺满和横排铺满
        val row0 = if ((row0Item0 == null && row0Item1 == null)
            || (row0Item0 != null && row0Item0.isVertical())
        ) verticalLayoutKey else horizontalLayoutKey
        val row1 = if ((row1Item0 != null || row1Item1 != null)
            && row1Item0 != null && row1Item0.isVertical()
        ) verticalLayoutKey else horizontalLayoutKey
        "${row0}_${row1}"
    }
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every branch puts the left zone first with hoster true and the right zone second with
        // hoster false, separated by 12dp. Each half takes weight 1, so both halves get equal
        // width.
        when (layout) {
            verticalVerticalLayoutKey -> {
                innerLayoutOne(activity, true, row0Item0, row0Item1)
                Spacer(modifier = Modifier.width(12.dp))
                innerLayoutOne(activity, false, row1Item0, row1Item1)
            }

            verticalHorizontalLayoutKey -> {
                innerLayoutOne(activity, true, row0Item0, row0Item1)
                Spacer(modifier = Modifier.width(12.dp))
                innerLayoutTwo(activity, false, row1)
            }

            horizontalVerticalLayoutKey -> {
                innerLayoutTwo(activity, true, row0)
                Spacer(modifier = Modifier.width(12.dp))
                innerLayoutOne(activity, false, row1Item0, row1Item1)
            }

            horizontalHorizontalLayoutKey -> {
                innerLayoutTwo(activity, true, row0)
                Spacer(modifier = Modifier.width(12.dp))
                innerLayoutTwo(activity, false, row1)
            }
        }
    }

}

/**
 * hoster only chooses between the Left and Right test tags. The column takes weight 1 of the row,
 * and its height follows aspectRatio 0.7056075 (width over height). For example, a 150dp-wide
 * column is about 212.6dp tall. Two equal-weight images share that height around a 12dp spacer, so
 * each image is about 100.3dp tall.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RowScope.innerLayoutOne(
    activity: CoreBaseActivity,
    hoster: Boolean,
    row0Item0: MemberZoneItem?,
    row0Item1: MemberZoneItem?,
) {
    Column(
        Modifier
            .weight(1f)
            .aspectRatio(0.7056075f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing item gives an empty URL here. The same placeholder drawable is shown both
        // while loading and on failure.
        val url = row0Item0?.image?.url ?: ""
        GlideImage(
            url, null,
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics { testTag = if (hoster) "ImageLeft1" else "ImageRight1" }
                .clip(shape = RoundedCornerShape(12.dp))
                .clickAction {
                    // 埋点逻辑
                    DeepLinkHelper
                        .instance
                        .dispatchDeepLink(row0Item0?.deeplink ?: "", activity)
                    // The deeplink is dispatched before tracking. A missing item still sends an
                    // empty deeplink string and a null tracking code.
                    ServiceLocatorInstance
                        .get()
                        .tracker
                        .trackItem(row0Item0?.internalTrackingCode)
                },
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            loading = placeholder(R.drawable.bg_account_page_place_holder_1),
            failure = placeholder(R.drawable.bg_account_page_place_holder_1)
        )
        Spacer(modifier = Modifier.height(12.dp))
        GlideImage(
            row0Item1?.image?.url ?: "", null,
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics { testTag = if (hoster) "ImageLeft2" else "ImageRight2" }
                .clip(shape = RoundedCornerShape(12.dp))
                .clickAction {
                    // 埋点逻辑
                    DeepLinkHelper
                        .instance
                        .dispatchDeepLink(row0Item1?.deeplink ?: "", activity)
                    // The second image mirrors the first, using the second item's deeplink and
                    // tracking code.
                    ServiceLocatorInstance
                        .get()
                        .tracker
                        .trackItem(row0Item1?.internalTrackingCode)
                },
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            loading = placeholder(R.drawable.bg_account_page_place_holder_1),
            failure = placeholder(R.drawable.bg_account_page_place_holder_1)
        )
    }
}

/**
 * Shows at most the first ten items. With zero or one item it draws a single image, so an empty
 * zone still fills the same weighted, aspect-ratio slot. With two or more items it draws a pager
 * with a dot indicator over its bottom edge. Clicks here report through trackHorizontalItem, not
 * trackItem.
 */
@OptIn(ExperimentalGlideComposeApi::class, ExperimentalFoundationApi::class)
@Composable
fun RowScope.innerLayoutTwo(
    activity: CoreBaseActivity,
    hoster: Boolean, items: List<MemberZoneItem>) {
    // 取最多数据limit
    val list = remember(items) { items.take(10) }
    // count() <= 1 also covers an empty list, which draws the placeholder slot with an empty URL
    // and an empty deeplink.
    if (list.count() <= 1) {
        GlideImage(
            list.firstOrNull()?.image?.url ?: "",
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(0.7056075f)
                .semantics { testTag = if (hoster) "ImageLeft1" else "ImageRight1" }
                .clip(shape = RoundedCornerShape(12.dp))
                .clickAction {
                    // 埋点逻辑
                    DeepLinkHelper
                        .instance
                        .dispatchDeepLink(list.firstOrNull()?.deeplink ?: "", activity)
                    ServiceLocatorInstance
                        .get()
                        .tracker
                        .trackHorizontalItem(list.firstOrNull()?.internalTrackingCode)

                },
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.bg_account_page_place_holder_2),
            failure = placeholder(R.drawable.bg_account_page_place_holder_2),
        )

    } else {
        // Handle multiple items case
        Box(
            Modifier
                .weight(1f)
                .aspectRatio(0.7056075f)
                .clip(shape = RoundedCornerShape(12.dp))
        ) {
            // The page count comes from the capped list, so there are between two and ten pages
            // here.
            val pagerState = rememberPagerState {
                list.count()
            }

            // Each page looks up its item with getOrNull, which yields null and then empty strings
            // rather than throwing when the index is out of range.
            HorizontalPager(
                state = pagerState,
            ) { page ->
                val url = list.getOrNull(page)?.image?.url ?: ""
                GlideImage(
                    url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickAction {
                            // 埋点逻辑
                            DeepLinkHelper
                                .instance
                                .dispatchDeepLink(list.getOrNull(page)?.deeplink ?: "", activity)
                            ServiceLocatorInstance
                                .get()
                                .tracker
                                .trackHorizontalItem(list.getOrNull(page)?.internalTrackingCode)
                        }
                        .semantics { },
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.bg_account_page_place_holder_2),
                    failure = placeholder(R.drawable.bg_account_page_place_holder_2),
                )
            }

            // The dot row overlays the pager, centered and padded 20dp up from the bottom of the
            // clipped box.
            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,

                ) {
                // This gives one dot per page up to five dots. It is held like list, so it is
                // rebuilt when list changes.
                val indicatorItems = remember(list) { list.take(5) }
                // There are min(count, 5) dots, so two to five in this branch, since it needs at
                // least two items.
                indicatorItems.forEachIndexed { index, _ ->

                    val color = if (list.count() > 5) {
                        // 超过5个就使用过渡的当前页就留在中间的方式
                        when (pagerState.currentPage) {
                            // With more than five pages, the five dots act as a sliding window.
                            // Pages 0 and 1 light dots 0 and 1, the last two pages light dots 3
                            // and 4, and every page in between lights the middle dot 2. Example
                            // with 8 pages: page 4 lights dot 2, page 6 lights dot 3 and page 7
                            // lights dot 4. Since count - 2 is at least 4 here, no page matches
                            // two branches.
                            0, 1 -> if (index == pagerState.currentPage) Color.White else Color.Transparent
                            list.count() - 2 -> if (index == 3) Color.White else Color.Transparent
                            list.count() - 1 -> if (index == 4) Color.White else Color.Transparent
                            else -> if (index == 2) Color.White else Color.Transparent
                        }

                    } else {
                        // With five or fewer pages there is one dot per page, so the lit dot index
                        // equals the current page.
                        if (index == pagerState.currentPage) Color.White else Color.Transparent
                    }

                    // The border is the inverse of the fill: the current dot is solid white with
                    // no ring, and every other dot is a white ring with a transparent center.
                    val borderColor = if (list.count() > 5) {
                        when (pagerState.currentPage) {
                            0, 1 -> if (index == pagerState.currentPage) Color.Transparent else Color.White
                            list.count() - 2 -> if (index == 3) Color.Transparent else Color.White
                            list.count() - 1 -> if (index == 4) Color.Transparent else Color.White
                            else -> if (index == 2) Color.Transparent else Color.White
                        }

                    } else {
                        if (index != pagerState.currentPage) Color.White else Color.Transparent
                    }
                    // 一个小圆圈代表一个页面
                    Box(
                        modifier = Modifier
                            .size(7.dp)
                            .background(
                                color,
                                shape = CircleShape
                            )
                            .border(
                                width = 1.dp,
                                color = borderColor,
                                shape = CircleShape
                            )
                    )
                    // Spacers go only between dots, so n dots span 7n + 6(n - 1) dp; for example,
                    // five dots span 59dp.
                    if (index != indicatorItems.size - 1) {
                        // 不是最后一个，添加一个分割线，类似于padding
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                }
            }
        }
    }
}
