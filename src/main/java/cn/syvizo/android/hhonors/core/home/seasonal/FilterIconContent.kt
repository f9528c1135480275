/*
 * Composes a filter icon with an optional selected badge inside a ConstraintLayout scope, and
 * records the resulting constraints through the given refs and holder. Each run resets the scope
 * and recreates both references. It then lays out the icon with FillRatioConstraints and, only
 * when showSelectedBadge is true, a 14 dp badge tagged with the prefix plus "Checked". After
 * composition is applied, a SideEffect wraps a clone of the scope's container object in a
 * RawConstraintSet. The first capture seeds both set refs, and later captures go to the holder.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R
import unnamed.ConstraintSetHolder
import unnamed.testTag

@Composable
fun FilterIconContent(
    recomposeTrigger: MutableState<Unit>,
    contentSourceRef: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    constraintSetHolder: ConstraintSetHolder,
    currentSetRef: MutableState<RawConstraintSet?>,
    previousSetRef: MutableState<RawConstraintSet?>,
    @DrawableRes iconRes: Int,
    showSelectedBadge: Boolean,
    testTagPrefix: String
) {
    recomposeTrigger.value = Unit
    // Marks the source as Content only while it is still Unknown, so a source that was already set
    // is left unchanged.
    if (contentSourceRef.value == CompositionSource.Unknown) {
        contentSourceRef.value = CompositionSource.Content
    }
    scope.reset()
    val (iconRef, badgeRef) = scope.createRefs()
    val iconModifier = Modifier
        .padding(horizontal = 2.dp, vertical = 2.dp)
        .fillMaxWidth()
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = with(scope) { iconModifier.constrainAs(iconRef, FillRatioConstraints) }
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
    SideEffect {
        val containerObject = scope.containerObject
        val clonedSet = RawConstraintSet(containerObject.clone())
        // The else branch sets both refs together. The first composition therefore only seeds
        // them, and the holder receives sets from the second composition on.
        if (currentSetRef.value != null && previousSetRef.value != null) {
            constraintSetHolder.applySet(clonedSet)
        } else {
            currentSetRef.value = clonedSet
            previousSetRef.value = currentSetRef.value
        }
    }
}
