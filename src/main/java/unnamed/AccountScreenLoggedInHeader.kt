package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.account.member.MemberCardScreenActivity
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.cur.CurListScreenActivity
import cn.syvizo.android.hhonors.core.main.AccountPageFragment
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The logged-in account page's header: the tier's gradient background and the member card with
 * the tier name and the Honors number. Tapping the card opens the member card page; a member with
 * an available room-upgrade coupon gets a coupon mark on the card, which opens the coupon list. It
 * leaves room at the top for the fixed name bar, whose position [customTitleCoordinates] gives once
 * it has been laid out.
 */
@Composable
fun updateLoggedInHeader(
    vm: AccountScreenViewModel,
    status: AccountMeterState,
    activity: CoreBaseActivity,
    headerBgRes: Int,
    memberCardBgRes: Int,
    hhonorsNumber: String,
    apostrophe: String,
    hasSmartCoupons: Boolean,
    isGoldOrAbove: Boolean,
    isTmfp: Boolean,
    customTitleCoordinates: LayoutCoordinates?,
) {
    val titleHeight = with(LocalDensity.current) { (customTitleCoordinates?.size?.height ?: 0).toDp() }
    // Gold and higher cards are dark, so their text is white.
    val cardTextColor = if (isGoldOrAbove) Color.White else Color.Black
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTag = "AccountLoggedInHeader" }
    ) {
        Image(
            painter = painterResource(id = headerBgRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize()
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(titleHeight + 16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(190.dp)
                    .clickable { MemberCardScreenActivity.start(activity) }
            ) {
                Image(
                    painter = painterResource(id = memberCardBgRes),
                    contentDescription = "MemberCard",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.matchParentSize()
                )
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(text = apostrophe, color = cardTextColor, fontSize = 18.sp)
                    if (isTmfp) {
                        Text(text = "TMFP", color = cardTextColor, fontSize = 12.sp)
                    }
                }
                Text(
                    text = hhonorsNumber,
                    color = cardTextColor,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(20.dp)
                )
                if (hasSmartCoupons) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_cur_tag),
                        contentDescription = "CurMark",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(20.dp)
                            .clickable { CurListScreenActivity.start(activity) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The name bar fixed at the top of the logged-in account page: the guest's name and, when shown,
 * the points. Once the page is scrolled it gets the tier's header background; [animatedDistance]
 * (in px) moves it down while the page is at the top. Tapping the name opens the account settings; tapping the
 * points loads the point activities, which the account page then lists.
 * [onPositioned] receives the bar's layout position.
 */
@Composable
fun renderTopNameBar(
    activity: CoreBaseActivity,
    guestName: String,
    showPoints: Boolean,
    guestPoints: String,
    fragment: AccountPageFragment,
    vm: AccountScreenViewModel,
    fixedHeaderBgRes: Int,
    isScrolled: Boolean,
    animatedDistance: Float,
    onPositioned: (LayoutCoordinates) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(0, animatedDistance.roundToInt()) }
            .onGloballyPositioned { onPositioned(it) }
            .semantics { testTag = "AccountTopNameBar" }
    ) {
        if (isScrolled) {
            Image(
                painter = painterResource(id = fixedHeaderBgRes),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize()
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            Text(
                text = guestName,
                color = Color.White,
                fontSize = 20.sp,
                modifier = Modifier
                    .weight(1f)
                    .clickable { fragment.openAccountSettings() }
            )
            if (showPoints) {
                Text(
                    text = stringResource(id = R.string.hotel_points, guestPoints),
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier.clickable { vm.viewModelScope.launch { vm.loadActivities() } }
                )
            }
        }
    }
}
