/*
 * Renders one hotel row of a lazy list by taking the hotel at the given index and passing it to
 * the activity's hotel-list renderer.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel

class HotelCardItemContent(
    private val hotels: List<CampaignHotel>,
    private val activity: SeasonalHotelLandingPageActivity,
    private val listState: LazyListState,
    private val offsetState: MutableIntState
) {
  @Composable
  fun renderItem(
      scope: LazyItemScope,
      index: Int
  ) {
    val hotel = hotels[index]
    // The index passed on is one higher than the hotel's position (hotel 0 goes in as item 1), and
    // the setter that writes into offsetState is remembered, so recompositions reuse one instance.
    activity.renderHotelList(
        listState = listState,
        itemIndex = index + 1,
        scrollOffset = offsetState.intValue,
        updateIndex = remember { IntStateSetter(offsetState) },
        hotel = hotel
    )
  }
}
