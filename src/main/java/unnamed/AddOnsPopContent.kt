/*
 * Composes the add-ons popup body inside a ConstraintLayoutScope: a confirm button pinned
 * bottom-end, and a column of room name, optional struck-through original name and price text to
 * its left. Each pass marks layoutReady, promotes an Unknown composition source to Content, then
 * resets the scope before creating refs so constraints are rebuilt from scratch. After
 * composition, SideEffect runs an AddOnsContentSetUpdater, which snapshots the resulting
 * constraints into firstSet and secondSet or forwards them to the holder.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

@Composable
fun AddOnsPopContent(
    layoutReady: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    holder: ConstraintSetHolder,
    firstSet: MutableState<RawConstraintSet?>,
    secondSet: MutableState<RawConstraintSet?>,
    confirmButtonTitle: String,
    buttonIsEnabled: Boolean,
    confirmTapTrigger: () -> Unit,
    selectedRoomName: String?,
    originalRoomName: String?,
    roomPrice: Double?,
    pricePerween: String?,
    tPointValue: String?,
    tPoints: Long?
) {
    layoutReady.value = Unit
    // Any source other than Unknown is left as it was.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Must come before createRefs and the constrainAs blocks, so references and constraints from
    // earlier passes are discarded first.
    scope.reset()
    
    val (contentRef, buttonRef) = scope.createRefs()
    
    // Confirm button on the right
    val buttonModifier = with(scope) {
        // Padding comes before the size, so the 170 x 42 dp button sits inside its margins and
        // occupies 190 x 90 dp in total.
        Modifier
            .padding(vertical = 24.dp)
            .padding(end = 20.dp)
            .width(170.dp)
            .height(42.dp)
            .constrainAs(buttonRef) {
                EndBottomConstraints.constrain(this)
            }
    }
    
    HButton(
        modifier = buttonModifier,
        title = confirmButtonTitle,
        testTag = "addOnsPopConfirmButton",
        titleColor = Color.White,
        backgroundColor = AppColors.primary,
        enabled = buttonIsEnabled,
        onClick = remember(confirmTapTrigger) { ClickActionAdapter(confirmTapTrigger) }
    )
    
    // Content on the left
    Column(
        modifier = with(scope) {
            Modifier.constrainAs(contentRef) {
                // The column spans from the parent's start to the button's start and stretches to
                // that width, so its text stays left of the button.
                StartEndConstraints(buttonRef).constrain(this)
            }
        }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Room name
        val currentRoomNameText = if (!selectedRoomName.isNullOrEmpty()) selectedRoomName else (originalRoomName ?: "")
        // Prefers a non-empty selectedRoomName, then originalRoomName, then an empty string; for
        // example, selected "" with original "Twin" shows "Twin".
        Text(
            text = currentRoomNameText,
            color = AppColors.surface,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.withTestTag("currentRoomName")
        )
        
        // Original room name (strikethrough)
        if (!selectedRoomName.isNullOrEmpty()) {
            // Appears only when a selection replaces the original, so the old name is shown struck
            // through beneath the new one.
            Text(
                text = originalRoomName ?: "",
                color = AppColors.error,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.LineThrough,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTestTag("originRoomName")
            )
        }
        
        // Price and points
        val priceText = AddOnsPopup.priceAndPoints(
            roomPrice,
            pricePerween,
            tPointValue,
            tPoints
        )
        
        Text(
            text = priceText,
            color = AppColors.price,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .withTestTag("addOnsPopRoomPrice")
                .padding(top = 4.dp)
        )
    }
    
    // Update constraint set
    SideEffect(
        remember(scope, holder) {
            // Keys are only scope and holder, so the updater keeps the firstSet and secondSet it
            // captured first, even if other state objects are passed later.
            AddOnsContentSetUpdater(scope, firstSet, secondSet, holder)
        }
    )
}
