package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import unnamed.HExpandedButton
import unnamed.SemanticsTagHelper
import unnamed.TestTagHelper

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var intState: MutableIntState

    // Whether each filter (keyed by its field) currently has a selection
    val filterSelected: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

    var firstLoad = false

    companion object {
        @JvmStatic
        fun hotelNameSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "hotelName")
        }

        @JvmStatic
        fun hotelPromotionSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "hotelPromotion")
        }

        @JvmStatic
        fun descriptionSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "description")
        }

        /**
         * The hotel click is handed to runAfterPolicyCheck rather than calling onHotelClick
         * directly.
         */
        @JvmStatic
        fun onHotelItemClick(activity: SeasonalHotelLandingPageActivity, hotel: CampaignHotel) {
            activity.runAfterPolicyCheck { onHotelClick(activity, hotel) }
        }
    }

    @Composable
    fun FilterLayout(
        modifier: Modifier,
        filterList: List<SeasonalHotelLandingPageUIState.Filter>,
        callback: () -> Unit
    ) {
        Row(
            modifier = TestTagHelper.applyTag(modifier.fillMaxWidth(), "filterLayout")
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            filterList.forEachIndexed { index, filter ->
                val title = stringResource(R.string.filter_title, filter.displayName)
                val isCityFilter = filter.isCityFilter
                // Only the city filter gets a search hint; other filters pass an empty string.
                val hint = if (filter.isCityFilter) "搜索城市名称" else ""
                // Keyed on the selection list, so the effect reruns only when a filter's selected
                // values change, writing whether any value is selected under the filter's field.
                LaunchedEffect(filter.selected) {
                    getItemVisibility(this@SeasonalHotelLandingPageActivity)[filter.field] = filter.selected.isNotEmpty()
                }
                // A field missing from the map counts as unselected, since only an explicit true
                // passes.
                val selected = (filterSelected[filter.field] == true)
                // Each button takes weight 1f, so the row's width is split equally among the
                // filters.
                HExpandedButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(33.dp),
                    text = filter.displayName,
                    selected = selected,
                    showArrow = true,
                    modifierFor2E = filter.field + "FilterButton",
                    dotColor = colorResource(R.color.hh_dot_green),
                    onClick = {
                        showFilterDialog(callback, title, filter, isCityFilter, hint, this@SeasonalHotelLandingPageActivity)
                    }
                )
                // Puts a spacer only between buttons, never after the last; an empty list draws an
                // empty row.
                if (index != filterList.size - 1) {
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }

    @Preview
    @Composable
    fun FilterLayoutPreview() {
        FilterLayout(
            modifier = Modifier,
            filterList = listOf(
                SeasonalHotelLandingPageUIState.Filter(
                    field = "filter1",
                    fieldKey = "city",
                    displayName = "城市",
                    isCityFilter = false,
                    list = listOf("全部", "上海", "北京"),
                    selected = listOf("上海")
                ),
                SeasonalHotelLandingPageUIState.Filter(
                    field = "filter2",
                    fieldKey = "brandCode",
                    displayName = "品牌",
                    isCityFilter = true,
                    list = listOf("WA", "HP"),
                    selected = listOf("WA")
                ),
            ),
            callback = remember{ {} }
        )
    }
}
