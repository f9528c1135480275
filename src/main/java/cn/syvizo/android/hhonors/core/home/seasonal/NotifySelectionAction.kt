/*
 * Reports the filter's field and type to the callback, together with the shared selection list
 * itself, which is passed directly rather than as a snapshot.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class NotifySelectionAction(
    private val callback: (String, String?, List<String>) -> Unit,
    private val filter: SeasonalHotelLandingPageUIState.Filter,
    private val selectedItems: SnapshotStateList<String>,
) : () -> Unit {
    override fun invoke() {
        callback(filter.field, filter.type, selectedItems)
    }
}
