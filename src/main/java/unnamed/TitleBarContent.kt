/*
 * Composes a title bar inside a ConstraintLayout scope: a centered title plus one close control
 * whose icon and side depend on isDialog. Each composition resets the scope and rebuilds the
 * constraints. A SideEffect then snapshots them into a RawConstraintSet, which either seeds the
 * cached and last states or goes to the holder. Callers must pass the same state objects on every
 * composition so that later snapshots reach the holder.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R

@Composable
fun TitleBarContent(
    recomposeTrigger: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    layoutScope: ConstraintLayoutScope,
    constraintSetHolder: ConstraintSetHolder,
    cachedSet: MutableState<RawConstraintSet?>,
    lastSet: MutableState<RawConstraintSet?>,
    isDialog: Boolean,
    onClose: () -> Unit
) {
    // Writes the trigger state on every composition of this content.
    recomposeTrigger.value = Unit
    // Only an Unknown source is changed, so a value already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(layoutScope) {
        // Clears the constraints from the previous composition so the links below are rebuilt
        // rather than added to old ones.
        reset()

        // Both close variants share the backButton ref, and isDialog makes sure only one of them
        // is composed.
        val (backButton, title) = createRefs()
        val contentColor = Color(0xFF1D1D1D)

        // Non-dialog mode shows a 24dp back arrow at the start edge, with an 8dp margin, centered
        // vertically.
        if (!isDialog) {
            Image(
                painter = painterResource(id = R.drawable.ic_vec_back),
                contentDescription = "Close",
                modifier = Modifier
                    .constrainAs(backButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 8.dp)
                    }
                    .size(24.dp)
                    .withTestTag("backButton")
                    .appClickable { onClose() },
                colorFilter = ColorFilter.tint(contentColor)
            )
        }
        Text(
            text = stringResource(id = R.string.sd_s1_0),
            modifier = Modifier
                .withTestTag("title")
                .padding(top = 4.dp)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = contentColor,
            style = AppTheme.typography.title
        )

        // Dialog mode shows a 30dp close icon at the end edge, with an 18dp margin.
        if (isDialog) {
            Image(
                painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
                contentDescription = "Close",
                modifier = Modifier
                    .constrainAs(backButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = 18.dp)
                    }
                    .size(30.dp)
                    .withTestTag("backButton")
                    .appClickable { onClose() },
                colorFilter = ColorFilter.tint(contentColor)
            )
        }
    }
    // Captures the constraints built in this composition for the layout pass
    SideEffect {
        // SideEffect runs after the composition is applied, so the snapshot holds every constraint
        // declared above.
        val set = RawConstraintSet(layoutScope.containerObject.clone())
        if (cachedSet.value == null || lastSet.value == null) {
            cachedSet.value = set
            lastSet.value = cachedSet.value
        } else {
            constraintSetHolder.updateSet(set)
        }
    }
}
