/*
 * Click handler for a list option. Invoking it passes the filter, the shared selection list, the
 * item string, the selected flag fixed at creation and the callback to onOptionClick.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class FilterStringSelectionAction(
    private val fragment: FilterBottomSheetDialogFragment,
    private val filter: SeasonalHotelLandingPageUIState.Filter,
    private val selectedItems: SnapshotStateList<String>,
    private val item: String,
    private val selected: Boolean,
    private val callback: (String, String?, List<String>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.onOptionClick(
            filter,
            selectedItems,
            item,
            selected,
            callback,
        )
    }
}
