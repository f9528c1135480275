/*
 * Click handler for a grid option. Invoking it passes the filter, the shared selection list, the
 * pair's string key, the selected flag fixed at creation and the callback to the fragment's
 * onOptionClick.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class FilterPairSelectionAction(
    private val fragment: FilterBottomSheetDialogFragment,
    private val filter: SeasonalHotelLandingPageUIState.Filter,
    private val selectedItems: SnapshotStateList<String>,
    private val pair: Pair<String, Int>,
    private val selected: Boolean,
    private val callback: (String, String?, List<String>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.onOptionClick(
            filter,
            selectedItems,
            pair.first,
            selected,
            callback,
        )
    }
}
