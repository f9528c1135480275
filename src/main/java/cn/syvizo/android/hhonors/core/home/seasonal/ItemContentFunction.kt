/*
 * Draws one row of a lazy filter list through composeFilterItem, passing the filter's
 * multipleSelect flag and whether the row counts as checked. A FilterStringSelectionAction is
 * remembered in the composer as the row's click handler. It is rebuilt only when the fragment,
 * filter, item, checked state or callback changes, so unchanged rows keep the same handler
 * instance.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class ItemContentFunction(
    private val items: List<String>,
    private val selectedItems: SnapshotStateList<String>,
    private val fragment: FilterBottomSheetDialogFragment,
    private val filter: SeasonalHotelLandingPageUIState.Filter,
    private val callback: (String, String?, List<String>) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemsScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Track which arguments changed so the item can skip recomposition
        var dirty = changed
        // Parameters whose bits the caller left at zero are checked with the composer. The scope
        // gets 0b0100 or 0b0010, and the index gets 0b00100000 or 0b00010000.
        if (changed and 0b0110 == 0) dirty = dirty or if (composer.changed(itemsScope)) 0b0100 else 0b0010
        if (changed and 0b00110000 == 0) dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        // shouldExecute is told the parameters changed unless dirty masked with 0b10010011 equals
        // exactly 0b10010010. For example, changed 0b10000000 with both arguments unchanged yields
        // 0b10010010, which lets the row be skipped.
        if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 0b1)) {

            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }

            val item = items[index]
            val isChecked: Boolean

            composer.startReplaceGroup(862361638)

            // "全部" counts as selected while nothing else is selected
            isChecked = selectedItems.contains(item) || (selectedItems.isEmpty() && item == "全部")
            // multipleSelect only affects drawing; it is not part of needsUpdate, so a change to
            // it alone leaves the remembered handler as it is.
            val isMulti = filter.multipleSelect
            val changedItem = fragment
            val changedFilter = filter
            val needsUpdate = composer.changedInstance(changedItem) or
                    composer.changedInstance(changedFilter) or
                    composer.changed(item) or
                    composer.changed(isChecked) or
                    composer.changed(callback)
            var remembered = composer.rememberedValue()
            // Composer.Empty means this slot holds nothing yet, so the first composition of a row
            // always creates its action.
            if (needsUpdate || remembered === Composer.Empty) {
                remembered = FilterStringSelectionAction(
                    fragment,
                    filter,
                    selectedItems,
                    item,
                    isChecked,
                    callback
                )
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            fragment.composeFilterItem(isChecked, isMulti, item, remembered as () -> Unit, composer, 0)
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
