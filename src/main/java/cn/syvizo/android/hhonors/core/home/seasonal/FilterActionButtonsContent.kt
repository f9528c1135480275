/*
 * Composes the cancel-or-reset button and the apply button of the filter sheet inside a
 * ConstraintLayout scope, and rebuilds the scope's references on each run. The first button's
 * label depends on whether the fragment's current filter type is "brandCode". Its click goes to a
 * ClearOrDismissAction built with the temporary selection list. The second button passes onApply,
 * the filter item and the same list to NotifySelectionAction. The helpers hash is sampled before
 * reset and compared after both buttons are declared, and sideEffect is scheduled only when the
 * hash differs.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cn.syvizo.android.hhonors.core.R
import unnamed.AppTextTheme
import unnamed.HButton14
import unnamed.HOutlinedButton14

@Composable
fun FilterActionButtonsContent(
    recomposeTrigger: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    sideEffect: () -> Unit,
    fragment: FilterBottomSheetDialogFragment,
    onApply: (FilterItem, Int, List<FilterCity>?) -> Unit,
    filterItem: SeasonalHotelLandingPageUIState.Filter,
    tempSelectList: SnapshotStateList<FilterItem>
) {
    recomposeTrigger.value = Unit
    // Hash of the scope's helpers taken before reset. It is compared at the end to tell whether
    // declaring the buttons changed them.
    var actionGuard = scope.helpersHashCode
    scope.reset()
    val (cancelRef, applyRef) = scope.createRefs()
    val secondaryColor = AppTextTheme.colors.textColor
    val disabledColor = AppTextTheme.colors.backgroundColor
    HOutlinedButton14(
        modifier = with(scope) { Modifier.constrainAs(cancelRef, StartAnchorLambda) },
        text = stringResource(
            if (fragment.getFilter()?.type == "brandCode") {
                R.string.search_filter_reset
            } else {
                R.string.search_filter_cancel
            }
        ),
        "",
        textColor = secondaryColor,
        containerColor = disabledColor,
        onClick = ClearOrDismissAction(fragment, tempSelectList)
    )
    val primaryColor = AppTextTheme.colors.backgroundColor
    val onPrimaryColor = AppTextTheme.colors.textColor
    HButton14(
        modifier = with(scope) {
            Modifier.constrainAs(
                applyRef,
                EndAnchorLambda
            )
        },
        text = stringResource(R.string.search_filter_apply),
        "",
        containerColor = primaryColor,
        textColor = onPrimaryColor,
        onClick = NotifySelectionAction(
            onApply,
            filterItem,
            tempSelectList
        )
    )
    if (scope.helpersHashCode != actionGuard) {
        SideEffect(sideEffect)
    }
}
