/*
 * Renders one row of the latest-hotel lazy list. An item with a non-empty key-visual list shows
 * the activity's key-visual section followed by a spacer. Otherwise, an item with hotel data shows
 * the activity's hotel card. Otherwise the row renders nothing. The shared LazyListState is passed
 * only to the key-visual section.
 */
package cn.syvizo.android.hhonors.core.home.latest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R

import unnamed.ReadOnlyLists

class HotelItemContent(
    private val items: List<HomeLatestHotelLandingPageActivity.LatestItem>,
    private val activity: HomeLatestHotelLandingPageActivity,
    private val state: LazyListState
) {
    @Composable
    fun RenderItem(scope: LazyItemScope, index: Int) {
        // Index must lie within items; an out-of-range index throws from the list lookup.
        val item = items[index]
        val data = item.hotel
        // Keyed on the keyVisuals reference, so the read-only conversion reruns only when that
        // list changes between recompositions.
        val ext = remember(item.keyVisuals) {
            item.keyVisuals?.let { ReadOnlyLists.toReadOnlyList(it) }
        }
        // Key visuals take precedence over the hotel card
        if (ext != null && !ext.isEmpty()) {
            activity.KeyVisualSection(ext, state)
            Spacer(modifier = Modifier.height(28.dp))
        } else if (data != null) {
            // Every missing hotel field becomes an empty string, so the card always receives
            // non-null text.
            val hotelId = data.hotelId ?: ""
            val hotelCover = data.hotelCover ?: ""
            val hotelName = data.hotelName ?: ""
            val link = data.link ?: ""
            val tag = data.tag ?: ""
            val hotelDescription = data.hotelDescription ?: ""
            // Prefix and time are joined directly; a null prefix with time "10:00" yields just
            // "10:00".
            val hotelTime = (data.hotelOpeningTimePrefix ?: "") + (data.hotelOpeningTime ?: "")
            val hotelConfig = data.hotelPromotion ?: ""
            activity.LatestHotelCard(
                hotelId,
                hotelCover,
                link,
                tag,
                hotelName,
                hotelDescription,
                hotelTime,
                hotelConfig,
                activity.getString(R.string.hh_home_list_latest_hotel_btn)
            )
        }
    }

}
