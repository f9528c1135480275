/*
 * Draws one filter grid cell through composeBrandFilterItem, checked when the key taken from pairs
 * is in the shared selection list. Its click handler is a FilterPairSelectionAction kept in the
 * composer's remembered slot. The handler is rebuilt only when the fragment, filter, pair, checked
 * state or callback changes, so recompositions otherwise reuse one instance.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class GridItemContentFunction(
    private val pairs: List<Pair<String, Int>>,
    private val selectedItems: SnapshotStateList<String>,
    private val sectionPairs: List<Pair<String, Int>>,
    private val fragment: FilterBottomSheetDialogFragment,
    private val filter: SeasonalHotelLandingPageUIState.Filter,
    private val callback: (String, String?, List<String>) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemsScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Track which arguments changed so the item can skip recomposition
        var dirty = changed
        // When the caller left a parameter's two bits at zero, the composer is asked directly. The
        // scope sets 0b0100 if changed, else 0b0010, and the index likewise sets 0b00100000 or
        // 0b00010000.
        if (changed and 0b0110 == 0) dirty = dirty or if (composer.changed(itemsScope)) 0b0100 else 0b0010
        if (changed and 0b00110000 == 0) dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000

        // Example: with changed 0b10000000 and neither scope nor index changed, dirty becomes
        // 0b10010010. The masked test is then false, so shouldExecute sees no changed parameters
        // and may skip the cell.
        if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 0b1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1942245546, dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)")
            }

            val pair = pairs[index]
            var isChecked: Boolean
            var name: String

            composer.startReplaceGroup(867889545)

            isChecked = selectedItems.contains(pair.first)
            // The label and count come from sectionPairs while the click key comes from pairs, so
            // both lists need an entry at index.
            name = sectionPairs[index].first
            val totalCount = sectionPairs[index].second
            val needsUpdate = composer.changedInstance(fragment) or
                    composer.changedInstance(filter) or
                    composer.changed(pair) or
                    composer.changed(isChecked) or
                    composer.changed(callback)
            var remembered = composer.rememberedValue()
            if (needsUpdate || remembered === Composer.Empty) {
                remembered = FilterPairSelectionAction(fragment, filter, selectedItems, pair, isChecked, callback)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            fragment.composeBrandFilterItem(isChecked, totalCount, name, onClick, composer, 0)
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
