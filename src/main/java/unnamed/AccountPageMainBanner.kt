/*
 * Shows a rounded banner card on the account page, built from the first item of the member zone
 * list that HomeScreenViewModel exposes. If that list is null or empty, the composable emits
 * nothing. Tapping the card passes the first item's deeplink to DeepLinkHelper and sends its
 * tracking code to the tracker. Glide loads the first item's image into the card, with the same
 * drawable shown while loading and on failure.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneItem
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@Composable
fun AccountPageMainBanner(activity: CoreBaseActivity) {
    // collectAsState subscribes this composable to the shared state, so it recomposes whenever
    // memberUiZoneState emits a new value.
    val memberui = HomeScreenViewModel.memberUiZoneState.collectAsState()
    val items = memberui.value?.memberZone?.items
    // Returning early also skips the trailing Spacer, so a missing banner leaves no 16dp gap
    // behind.
    if (items.isNullOrEmpty()) return
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                shape = RoundedCornerShape(8.dp),
                elevation = 0.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4.9f)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .testTag("AccountPageMainBannerView")
                    .clickAction { onBannerClick(items, activity) }
            ) {
                BannerImage(items)
            }


        }
        // The Spacer sits inside the Column, so it only appears when the banner is shown.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Only the first item is used, even if the list holds more, which matches the item BannerImage
 * displays.
 */
private fun onBannerClick(items: List<MemberZoneItem>, activity: CoreBaseActivity) {
    val deepLinkHelper = DeepLinkHelper.instance
    // A first item without a deeplink is passed on as an empty string rather than skipping the
    // dispatch.
    deepLinkHelper.dispatchDeepLink(items.firstOrNull()?.deeplink ?: "", activity)
    // Tracking runs after dispatch on every click, and the code passed may be null.
    ServiceLocatorInstance.get()
        .tracker.trackItem(items.firstOrNull()?.internalTrackingCode)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BannerImage(list: List<MemberZoneItem?>?) {
    // Both the list and its items are nullable here, and any missing link in the chain yields an
    // empty model.
    val url = list?.firstOrNull()?.image?.url ?: ""
    GlideImage(
        model = url,
        contentDescription = "AccountPageMainBannerImage",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        loading = placeholder(R.drawable.bg_account_page_place_holder_3),
        failure = placeholder(R.drawable.bg_account_page_place_holder_3)
    )
}
