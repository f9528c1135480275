/*
 * On each global positioning, stores the layout coordinates of an exchange tag or a point-flash
 * tag in the matching shared state, where ItemClickAction reads them when the menu opens.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import filters.FilterTagType

class TagCoordinatesListener(
    private val model: FilterTagModel,
    private val exchangeCoordinates: MutableState<LayoutCoordinates>,
    private val pointFlashCoordinates: MutableState<LayoutCoordinates>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Tags of any other type leave both states untouched.
        if (model.type == FilterTagType.CURR_EXCHANGE) {
            SearchResultsScreenActivity.setCoordinates3(exchangeCoordinates, it)
        } else if (model.type == FilterTagType.POINT_FLASH) {
            SearchResultsScreenActivity.setCoordinates4(pointFlashCoordinates, it)
        }
    }
}
