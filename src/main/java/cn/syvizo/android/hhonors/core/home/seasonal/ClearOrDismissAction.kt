package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ClearOrDismissAction(
    private val fragment: FilterBottomSheetDialogFragment,
    private val selectedItems: SnapshotStateList<String>,
) : () -> Unit {
    /**
     * The filter is read at click time. When it is null, the type check fails and the sheet
     * dismisses.
     */
    override fun invoke() {
        // Brand filters reset the selection instead of closing the sheet
        if (fragment.filter?.type == "brandCode") {
            selectedItems.clear()
        } else {
            fragment.dismiss()
        }
    }
}
