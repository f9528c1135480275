@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.syvizo.android.hhonors.core.search.rate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.ClickableModifier
import unnamed.TestTagModifier
import unnamed.ThemeColors

/**
 * Same header content as [ConstraintLayoutContent], but runs [onHelpersChanged]
 * as a side effect when the scope's helpers hash code changed during composition.
 */
@Suppress("ktlint:standard:function-naming")
internal class RateCodeLayoutContent(
    private val recomposed: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: SearchRateCodeScreenDialogFragment,
) {
    /**
     * Must run inside the ConstraintLayout composition. helpersHashCode is read before reset() and
     * compared after the content has built its helpers.
     */
    @Composable
    operator fun invoke() {
        // Signal that the content has been recomposed
        recomposed.value = Unit

        // Capture the helpers hash code before the content runs to detect changes.
        val helpersBefore = scope.helpersHashCode

        // Reset scope
        scope.reset()

        with(scope) {
            // The refs are recreated after reset(), in the same order on every composition.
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
                    // Tapping the close icon dismisses the dialog fragment.
                    fragment.dismiss()
                },
                painter = painterResource(id = cn.syvizo.android.hhonors.core.R.drawable.icon_flexible_dialog_close),
                contentDescription = "closeIcon"
            )
        }

        // Run the callback only when the helpers hash code changed during this composition.
        if (scope.helpersHashCode != helpersBefore) {
            // SideEffect runs only after this composition is applied. It is composed only when the
            // hash changed, so an unchanged hash schedules nothing.
            SideEffect(effect = onHelpersChanged)
        }
    }
}
