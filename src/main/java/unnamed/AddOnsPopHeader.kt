/*
 * Composes the popup header inside a ConstraintLayoutScope: a bold title pinned to the top and a
 * close icon that calls closeTapTrigger when tapped. It follows the same order as the content
 * composable: mark layoutReady, set an Unknown source to Content, reset the scope, then create
 * refs and constraints. A SideEffect then runs AddOnsCloseSetUpdater to capture the header's
 * constraints into the shared states or the holder.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R

@Composable
fun AddOnsPopHeader(
    layoutReady: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    holder: ConstraintSetHolder,
    firstSet: MutableState<RawConstraintSet?>,
    secondSet: MutableState<RawConstraintSet?>,
    closeTapTrigger: () -> Unit
) {
    layoutReady.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Reset before createRefs so that this pass's two refs and their constraints replace the
    // previous ones.
    scope.reset()
    
    val (textRef, closeButtonRef) = scope.createRefs()
    
    // Title text
    val titleModifier = with(scope) {
        Modifier
            .padding(vertical = 20.dp)
            .withTestTag("addOnsPopTitle")
            .constrainAs(textRef) {
                // Linking both start and end to the parent with a wrapped width centres the title
                // horizontally.
                TopStartEndConstraints.constrain(this)
            }
    }
    
    Text(
        text = stringResource(id = R.string.add_ons_pop_tittle),
        modifier = titleModifier,
        color = AppColors.title,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
    
    // Close icon
    val closeIconModifier = with(scope) {
        Modifier
            .padding(top = 12.dp)
            .withTestTag("addOnsPopClose")
            .constrainAs(closeButtonRef) {
                CloseButtonConstraints.constrain(this)
            }
    }
        .clickableAction { closeTapTrigger() }
    
    Image(
        painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
        contentDescription = "closeIcon",
        modifier = closeIconModifier
    )
    
    // Update constraint set
    SideEffect(
        remember(scope, holder) {
            // Remembered per scope and holder, so the same updater instance runs after every
            // recomposition.
            AddOnsCloseSetUpdater(scope, firstSet, secondSet, holder)
        }
    )
}
