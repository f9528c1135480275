/*
 * Composable content for a constraint layout that draws a thin progress bar, a label with the
 * tier's required nights, an icon image and a fixed line of text. Each element is tied to a
 * reference from the shared ConstraintLayoutScope. Every composition resets the scope, recreates
 * four references in a fixed order and constrains each element through a remembered constraint
 * callback. After a successful composition, a SideEffect snapshots the scope's container into a
 * RawConstraintSet. The first snapshot fills both constraint-set states, and every later snapshot
 * is handed to the ConstraintSetHolder.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R

class ConstraintLayoutComposable(
    private val recomposeTrigger: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val constraintSetHolder: ConstraintSetHolder,
    private val firstState: MutableState<RawConstraintSet?>,
    private val secondState: MutableState<RawConstraintSet?>,
    private val accountMeterState: AccountMeterState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        recomposeTrigger.value = Unit

        // Only an Unknown source is changed to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // The reset must come before createRefs, so that each composition gets its references from
        // a cleared scope in the same order.
        scope.reset()

        // The order of this destructuring decides which reference each element below uses, so
        // reordering it rebinds every constraint.
        val (last, view1, view2, view3) = scope.createRefs()

        val progressBarModifier = TestTagModifier.testTag(
            Modifier
                .fillMaxWidth()
                .height(4.dp), "progressLast"
        )
        // The constraint callback is remembered per view2, so a new callback object is built only
        // when that reference changes.
        val progressBarLayoutResult = scope.constrainAs(
            progressBarModifier,
            last,
            remember(view2) { TopAnchoredBelowConstraints(view2) }
        )
        val progressBarBackground =
            BackgroundModifiers.background(3f, progressBarLayoutResult, ThemeColors.primary)
        Box(progressBarBackground)

        val textModifier =
            TestTagModifier.testTag(Modifier.padding(end = 8.dp), "last")

        val textLayoutResult = scope.constrainAs(
            textModifier,
            view1,
            remember(last) { MatchReferenceBoundsConstraints(last) }
        )

        val tier = accountMeterState.tier.value
        // A null tier shows empty text until the tier is available.
        renderCurrentView(textLayoutResult, tier?.requiredNights?.toString().orEmpty())

        val iconModifier = TestTagModifier.testTag(
            Modifier.height(28.dp),
            "congratulateLastTile"
        )
        // Because this is keyed on both references, the icon's constraint callback is rebuilt if
        // either last or view2 changes.
        val iconLayoutResult = scope.constrainAs(
            iconModifier,
            view2,
            remember(last, view2) { BetweenReferencesConstraints(last, view2) }
        )
        Image(
            painter = painterResource(id = R.drawable.icon_congrate_milestone_360),
            contentDescription = "congratulateLastTile",
            modifier = iconLayoutResult
        )


        val subTextModifier =
            TestTagModifier.testTag(Modifier, "congratulateLastText")
        val subTextLayoutResult = scope.constrainAs(
            subTextModifier,
            view3,
            remember(view2) { BelowReferenceFillConstraints(view2) }
        )
        Text(
            text = "您赚取了日历年最后一波里程碑奖励积分！",
            modifier = subTextLayoutResult,
            color = ThemeColors.surface,
            fontSize = 14.sp
        )

        // SideEffect runs after each successful composition. The updater is remembered only on
        // scope and holder, so it keeps the state objects it captured first.
        SideEffect(
            remember(scope, constraintSetHolder) { SideEffectConstraintSetUpdater(scope, firstState, secondState, constraintSetHolder) }
        )
    }

    /**
     * Runs after composition to move the layout's constraints out of the scope, into either the
     * two states or the holder.
     */
    class SideEffectConstraintSetUpdater(
        private val scope: ConstraintLayoutScope,
        private val firstState: MutableState<RawConstraintSet?>,
        private val secondState: MutableState<RawConstraintSet?>,
        private val constraintSetHolder: ConstraintSetHolder
    ) : () -> Unit {
        // The first snapshot is stored in both states; later ones go to the holder.
        override fun invoke() {
            // A clone is stored so the snapshot does not share the container that the next
            // composition resets and fills again.
            val set = RawConstraintSet(scope.containerObject.clone())
            // Updates go to the holder only once both states are non-null; if either is null, both
            // states are set to this snapshot.
            if (firstState.value != null && secondState.value != null) {
                constraintSetHolder.applyConstraintSet(set)
            } else {
                firstState.value = set
                // The second state gets the same set object as the first, not a separate copy.
                secondState.value = firstState.value
            }
        }
    }
}
