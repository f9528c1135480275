/*
 * Shows a titled, horizontally scrolling row of recommended hotels. The top-level composable lays
 * out a heading from a string resource, a 12.dp gap and a LazyRow. The row's items are registered
 * by addHotelItems, which shares one HotelItemContent across all items and hands keys and content
 * types to the provider classes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity

@Composable
fun HotelNewHotelRecommendItem(
    currentActivity: SearchHotelDetailScreenActivity,
    hotelItems: List<HotelDetail>,
) {


    // Zero horizontal padding on the column lets each child set its own inset: 16.dp for the title
    // and 12.dp content padding for the row.
    val H_EDGE = 0.dp
    val TOP = 4.dp
    val BOTTOM = 8.dp
    Column(
        modifier = Modifier.padding(H_EDGE, TOP, H_EDGE, BOTTOM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.hh_hotel_detail_new_hotel_recommend),
            modifier = Modifier.padding(16.dp, 0.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // rememberLazyListState keeps the row's scroll position across recompositions of this
        // composable.
        LazyRow(
            modifier = Modifier,
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            addHotelItems(hotelItems, currentActivity)
        }
    }
}
private fun LazyListScope.addHotelItems(
    hotelItems: List<HotelDetail>,
    currentActivity: SearchHotelDetailScreenActivity
) {
    val hotelItemContent = HotelItemContent(hotelItems, currentActivity)

    // Keys come from hotelItemKey, which returns the index, so a key names a position rather than
    // a particular hotel. The content type is null for every item.
    items(
        count = hotelItems.size,
        key = IndexedItemProvider(::hotelItemKey, hotelItems)::provideItem,
        contentType = ItemTypeProvider(hotelItems)::provideType,
        itemContent = { index -> hotelItemContent.HotelItem(this, index) }
    )
}

// Items are keyed by their position in the list.
private fun hotelItemKey(index: Int, item: HotelDetail): Any {
    return index
}
