/*
 * Renders the two footer buttons of a filter sheet inside a ConstraintLayout scope and keeps that
 * scope's constraints in step with them. Each run marks the composition source, resets the scope,
 * creates two references, and lays out a cancel-or-reset button and an apply button anchored by
 * the fragment's lambdas. It then registers a side effect that hands the scope and the two
 * raw-constraint-set states to an update action once composition succeeds.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R
import unnamed.AppTextTheme
import unnamed.ConstraintSetHolder
import unnamed.HButton14
import unnamed.HOutlinedButton14

internal class ConstraintLayoutContent(
    val recomposeTrigger: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val constraintSetHolder: ConstraintSetHolder,
    val firstState: MutableState<RawConstraintSet?>,
    val secondState: MutableState<RawConstraintSet?>,
    val fragment: FilterBottomSheetDialogFragment,
    val onApply: ((PageData.Filter?, List<PageData.Filter>, List<String>) -> Unit),
    val filter: SeasonalHotelLandingPageUIState.Filter?,
    val selectedFilters: SnapshotStateList<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        recomposeTrigger.value = Unit
        // Only the first run claims the source as Content; later runs keep whatever value is
        // already there.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset has to come before createRefs so the two references are created afresh on each
        // pass instead of piling up across recompositions.
        scope.reset()
        val (cancel, apply) = scope.createRefs()

        // The label is the reset string when the fragment's current filter has type "brandCode"
        // and the cancel string otherwise, including when that filter is null.
        HOutlinedButton14(
            with(scope) { Modifier.constrainAs(cancel, FilterBottomSheetDialogFragment.StartAnchorLambda) },
            stringResource(id = if (fragment.filter?.type == "brandCode") R.string.search_filter_reset else R.string.search_filter_cancel),
            "",
            selectColor = AppTextTheme.colors.primary,
            unselectColor = AppTextTheme.colors.secondary,
            onClick = remember(fragment) { FilterBottomSheetDialogFragment.ClearOrDismissAction(fragment, selectedFilters) },
        )
        // The click action is remembered against onApply and filter, so it is rebuilt only when
        // one of them changes; it shares the same selectedFilters list as the first button.
        HButton14(
            with(scope) { Modifier.constrainAs(apply, FilterBottomSheetDialogFragment.EndAnchorLambda) },
            stringResource(id = R.string.search_filter_apply),
            "",
            textColor = AppTextTheme.colors.secondary,
            containerColor = AppTextTheme.colors.primary,
            onClick = remember(onApply, filter) { FilterBottomSheetDialogFragment.NotifySelectionAction(onApply, filter, selectedFilters) },
        )

        // Keyed on scope and holder, the action object is rebuilt only when either changes, while
        // SideEffect runs it after every successful composition.
        SideEffect(remember(scope, constraintSetHolder) {
            ConstraintSetUpdateAction(scope, firstState, secondState, constraintSetHolder)
        })
    }
}
