/*
 * Composes the same icon and optional badge as FilterIconContent. Instead of capturing a
 * constraint set, it runs the given sideEffect after composition when the scope's helpers hash
 * changed during this run. The hash is read before reset and compared after all elements are
 * declared, so a run that leaves the hash unchanged schedules nothing.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cn.syvizo.android.hhonors.core.R
import unnamed.testTag

@Composable
fun FilterIconOnlyContent(
    recomposeTrigger: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    sideEffect: () -> Unit,
    @DrawableRes iconRes: Int,
    showSelectedBadge: Boolean,
    testTagPrefix: String
) {
    recomposeTrigger.value = Unit
    var iconOnlyGuard = scope.helpersHashCode
    scope.reset()
    // badgeRef is created even when the badge is hidden, so both references are requested from the
    // scope whichever value showSelectedBadge has.
    val (iconRefOnly, badgeRef) = scope.createRefs()
    val iconOnlyModifier = Modifier
        .padding(horizontal = 2.dp, vertical = 2.dp)
        .fillMaxWidth()
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = with(scope) { iconOnlyModifier.constrainAs(iconRefOnly, FillRatioConstraints) }
    )
    if (showSelectedBadge) {
        Image(
            painter = painterResource(R.drawable.ic_search_filter_brand_sort_badge),
            contentDescription = "",
            modifier = with(scope) {
                Modifier
                    .size(14.dp)
                    .testTag("${testTagPrefix}Checked")
                    .constrainAs(
                        badgeRef,
                        EndBottomAnchorLambda
                    )
            }
        )
    }
    // SideEffect runs sideEffect once composition is applied, not while composing, so it sees the
    // finished scope.
    if (scope.helpersHashCode != iconOnlyGuard) {
        SideEffect(sideEffect)
    }
}
