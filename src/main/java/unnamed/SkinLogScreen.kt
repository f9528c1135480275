/*
 * Shows a two-column grid of collection items from a view model's state flow, under a title bar
 * with a back action, with separate loading and empty views. skinLogListView keeps the full list
 * from the flow and reveals it in slices of ten. A LaunchedEffect appends the next slice to a
 * remembered state list when the grid reports that its end is visible. buildGridItems turns that
 * state list into cards plus a full-width footer, whose content depends on how many slices are in.
 * Each card loads its image through Glide with a cross-fade, and only forwards taps for items that
 * have an image URL.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.mydkskin.MyDKSkinLogViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CollectionsItem

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Adds one cell for each item revealed so far, then the footer. Because collections.value is read
 * here, each slice that skinLogListView appends changes what the grid contains.
 */
internal fun LazyGridScope.buildGridItems(
    collections: MutableState<List<CollectionsItem>>,
    navToDetail: (CollectionsItem) -> Unit,
    pageCount: Int,
    pageIndex: MutableState<Int>
) {
    items(collections.value) { item ->
        itemView(item, navToDetail)
    }
    // A span of 2 matches the two fixed columns set in skinLogListView, so the footer fills a
    // whole row; it is also the grid's last item, which isEnd watches.
    item(span = { GridItemSpan(2) }) {
        loadMoreFooter(pageCount, pageIndex)
    }
}

@Composable
private fun LazyGridItemScope.loadMoreFooter(
    pageCount: Int,
    pageIndex: MutableState<Int>
) {
    // pageIndex counts the slices already appended, and a spinner shows while that count is below
    // pageCount. For example, 25 items give pageCount 3, so the spinner shows after the first and
    // second slices and the no-more text after the third.
    if (pageIndex.value < pageCount) {
        LoadingIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    } else {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(R.string.hh_no_more_content),
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            color = Color(0xFF666666),
        )
    }
}

@Composable
private fun emptyView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shown only for a successful result with an empty list; the image is fixed at 140dp wide,
        // with the tip text below it, both centred under the title bar.
        Image(
            painter = painterResource(R.drawable.icon_empty_my_dk_skin_log),
            contentDescription = "emptyView",
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(140.dp)
        )
        Text(
            modifier = Modifier,
            text = stringResource(R.string.hh_my_skin_log_empty_tips),
            color = Color(0xFF475675),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun itemView(item: CollectionsItem, navToDetail: (CollectionsItem) -> Unit) {
    // The host depends only on BuildFlags.isGM and is used only to build defaultImg, the image
    // shown for items that lack their own image URL.
    val imgHost =
        if (BuildFlags.isGM) "https://imgp.photos.example" else "https://imgs.photos.example"
    val defaultImg = "${imgHost}/img_dk_default_expired.jpg"
    Box(
        modifier = Modifier.padding(top = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
            ) {
                // Taps pass through invokeIfHasArt, so tapping a card that shows the fallback
                // image does nothing.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .coloredShadow(Color(0xFFF7F7F7), 0.dp, 12.dp, 12.dp, 0.dp, 1.dp)
                        .noRippleClickable { invokeIfHasArt(item, navToDetail) },
                    shape = RoundedCornerShape(6.dp),
                    elevation = 4.dp,
                ) {
                    itemCardContent(item, defaultImg)
                }
                // The right-aligned date line under the card is built by passing createdAt through
                // InvoiceFormatter.formatDate into the string resource.
                Text(
                    text = stringResource(
                        R.string.hh_my_skin_save_image_date,
                        InvoiceFormatter.formatDate(item.createdAt)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .withTestTag("saveDate"),
                    color = AppColors.secondaryTextColor,
                    fontSize = 10.sp,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun itemCardContent(item: CollectionsItem, defaultImg: String) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the card's width, and aspectRatio(0.8f) makes its height the width
        // divided by 0.8, so a 160dp-wide card gets a 200dp-tall image.
        GlideImage(
            model = item.art?.imageUrl.let {
                if (it.isNullOrEmpty()) {
                    defaultImg
                } else {
                    it
                }
            },
            contentDescription = "dkSkinImage",
            contentScale = if (item.art?.imageUrl.isNullOrEmpty()) {
                ContentScale.FillHeight
            } else {
                ContentScale.Crop
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.8f),
            requestBuilderTransform = {
                it.withCrossFade()
            }
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(start = 6.dp, end = 6.dp, bottom = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A missing hotel or name gives empty text; the name may wrap to two lines, but the
            // box stays 52dp tall whatever the name's length.
            Text(
                text = item.hotel?.name?.toString().orEmpty(),
                modifier = Modifier
                    .withTestTag("hotelName"),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Sets a 500 ms Glide transition; setCrossFadeEnabled(true) fades the previous drawable out while
 * the new one fades in. Each card image applies it through requestBuilderTransform.
 */
fun RequestBuilder<Drawable>.withCrossFade(): RequestBuilder<Drawable> {
    return transition(
        DrawableTransitionOptions().crossFade(
            DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()
        )
    )
}

private fun invokeIfHasArt(
    item: CollectionsItem,
    navToDetail: (CollectionsItem) -> Unit
) {
    // This mirrors the fallback test in itemCardContent, so navigation happens only for items
    // whose image URL is non-empty.
    if (item.art?.imageUrl.isNullOrEmpty().not()) {
        navToDetail.invoke(item)
    }
}

@Composable
internal fun skinLogScreen(
    viewModel: MyDKSkinLogViewModel,
    naToDetail: (item: CollectionsItem) -> Unit,
    naToBack: () -> Unit
) {
    // Forwards both callbacks through lambdas and does no other work.
    skinLogListView(
        viewModel = viewModel,
        navToDetail = {
            naToDetail.invoke(it)
        },
        navToBack = {
            naToBack.invoke()
        }
    )
}

@Composable
private fun skinLogListView(
    viewModel: MyDKSkinLogViewModel,
    navToDetail: (item: CollectionsItem) -> Unit,
    navToBack: () -> Unit
) {
    // The no-argument collectAsState reads a StateFlow's current value, so each new result from
    // the flow recomposes the screen.
    val resultState =
        viewModel.collectionsFlow.collectAsState()
    // Null data becomes an empty list, which the paging below handles like any other list.
    val collectionsValue =
        resultState.value.data ?: emptyList()
    val pageSize = 10
    // Integer division plus one means 25 items give 3 slices (10, 10, 5). 20 items also give 3,
    // and the third is an empty slice that only advances pageIndex. An empty list gives 1.
    val pageCount = collectionsValue.size / pageSize + 1
    // remember keyed on collectionsValue creates fresh state whenever the list differs by
    // equality. That fresh state is how the restart named in the comment below takes place.
    val pageIndex = remember(collectionsValue) {
        mutableStateOf(0)
    }
    val collections = remember(collectionsValue) {
        mutableStateOf<List<CollectionsItem>>(emptyList())
    }
    val gridState = rememberLazyGridState()
    // derivedStateOf reads layoutInfo but reports a change only when the true/false result flips,
    // so scrolling inside the grid does not recompose this function on every frame.
    val isEnd by remember { derivedStateOf { gridState.isEnd() } }
    // Append the next page of items once the grid has been scrolled to its end; loaded items
    // start the paging over from their first page.
    LaunchedEffect(isEnd, collectionsValue) {
        // Tracing a first success: the grid has no visible items before layout, so isEnd is true,
        // items 0 to 9 are appended and pageIndex becomes 1. The effect restarts only when a key
        // changes, so the next slice needs isEnd to go false and then true again.
        if (isEnd && pageIndex.value < pageCount) {
            val start = pageIndex.value * pageSize
            val end = minOf(collectionsValue.size, start + pageSize)
            // subList is a view of collectionsValue; the + on the next line builds a new list, and
            // assigning that new list to collections.value is what lets buildGridItems see the
            // change.
            val collectionSlice = collectionsValue.subList(start, end)
            collections.value = collections.value + collectionSlice
            pageIndex.value++
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppBarHelper.TitleBar(
            title = stringResource(R.string.hh_my_skin_log),
            testTag = "mySkinLog",
            onBackClick = navToBack
        )
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            when (resultState.value) {
                is ResultLoading -> {
                    LoadingHelper.LoadingView(
                        modifier = Modifier.fillMaxSize()
                    )
                }
                is ResultSuccess -> {
                    // A success with an empty list shows emptyView instead of the grid, so
                    // gridState is attached to a grid only when there is at least one item.
                    if (collectionsValue.isEmpty()) {
                        emptyView()
                    } else {
                        // This is the same gridState that isEnd reads, so scrolling this grid is
                        // what drives the paging effect.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(0xFFF7F7F7))
                                .padding(horizontal = 4.dp),
                            state = gridState
                        ) {
                            buildGridItems(collections, navToDetail, pageCount, pageIndex)
                        }
                    }
                }
                else -> {
                    // Other states show an empty area
                    Box(modifier = Modifier) {}
                }
            }
        }
    }
}

/**
 * True while the grid's last item is on screen, and for a grid with no items yet, so the first
 * page is loaded as soon as the screen shows.
 */
private fun LazyGridState.isEnd(): Boolean {
    val info = layoutInfo
    // totalItemsCount includes the footer, so the end means the footer is on screen. For example,
    // ten cards plus the footer make 11 items, and the end is reached once index 10 is visible.
    val last = info.visibleItemsInfo.lastOrNull() ?: return true
    return last.index == info.totalItemsCount - 1
}
