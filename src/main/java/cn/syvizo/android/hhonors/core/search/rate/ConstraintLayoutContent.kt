@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.syvizo.android.hhonors.core.search.rate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import unnamed.ClickableModifier
import unnamed.ConstraintSetHolder
import unnamed.TestTagModifier
import unnamed.ThemeColors

/**
 * Header content of the rate code dialog, laid out in a ConstraintLayout:
 * the special rate title and a close icon that dismisses the fragment.
 *
 * After composition the container's constraints are captured as a [RawConstraintSet].
 */
@Suppress("ktlint:standard:function-naming")
internal class ConstraintLayoutContent(
    private val recomposed: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val holder: ConstraintSetHolder,
    private val firstSet: MutableState<RawConstraintSet?>,
    private val secondSet: MutableState<RawConstraintSet?>,
    private val fragment: SearchRateCodeScreenDialogFragment,
) {
    /**
     * Must be called inside the ConstraintLayout composition. Every call writes recomposed, resets
     * scope and schedules a fresh constraint capture.
     */
    @Composable
    operator fun invoke() {
        // Signal that the content has been recomposed
        recomposed.value = Unit

        // An unknown source is treated as content
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Reset scope
        scope.reset()

        with(scope) {
            // The refs are created after reset(), so each composition starts from the same two
            // references in the same order.
            val (specialRateTitleRef, closeButtonRef) = scope.createRefs()


            Text(
                modifier = TestTagModifier.testTag(Modifier
                    .padding(vertical = 20.dp), "specialRateTitle").constrainAs(specialRateTitleRef) {
                   TitleConstraints.titleConstraints(this)
                },
                text = stringResource(id = cn.syvizo.android.hhonors.core.R.string.srcs_s0_0),
                color = ThemeColors.getSurface(),
                fontSize = 17.sp,
            )

            Image(
                modifier = ClickableModifier.clickable(TestTagModifier.testTag(Modifier
                    .padding(top = 12.dp), "specialRateClose").constrainAs(closeButtonRef) {
                    CloseConstraints.closeConstraints(this)
                }) {
                    // Tapping the close icon only dismisses the hosting dialog fragment.
                    fragment.dismiss()
                },
                painter = painterResource(id = cn.syvizo.android.hhonors.core.R.drawable.icon_flexible_dialog_close),
                contentDescription = "closeIcon"
            )
        }

        // Capture the constraints after composition: hand them to the holder once both
        // states are set, otherwise store them in both states.
        SideEffect {
            // The clone keeps the stored set apart from containerObject, which reset() and later
            // compositions reuse.
            val postSnap = RawConstraintSet(scope.containerObject.clone())
            // On the first composition both states are null, so the snapshot only seeds them.
            // Later compositions pass it to the holder instead.
            if (firstSet.value != null && secondSet.value != null) {
                holder.setConstraintSet(postSnap)
            } else {
                firstSet.value = postSnap
                // Both states end up holding the same snapshot instance.
                secondSet.value = firstSet.value
            }
        }
    }
}
