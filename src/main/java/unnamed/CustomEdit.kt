/*
 * Renders a text input built on BasicTextField, laid out as one row: an optional leading icon or
 * image, the editable text with a hint behind it, a clear button and a loading spinner. The text
 * is not stored here; the caller passes value in and receives every edit, including clearing,
 * through onValueChange. A remembered focus flag is set by the focus callback and read by the
 * decoration row to decide whether the clear button appears.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Clear
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R

/**
 * Default colours and the text style are read from resources, so they are resolved on each
 * composition. If both leadingIcon and leadingPainter are given, leadingIcon wins, and spacerWidth
 * and iconPadding are then ignored.
 */
@Composable
fun CustomEdit(
    value: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String = "",
    hintColor: Color = colorResource(id = R.color.login_form_hint_text),
    iconTint: Color = colorResource(id = R.color.login_form_hint_text),
    singleLine: Boolean = true,
    onFocusChange: ((Boolean) -> Unit)? = null,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    leadingPainter: Painter? = null,
    spacerWidth: Dp = 16.dp,
    iconPadding: Dp = 0.dp,
    showClear: Boolean = true,
    showLoading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isReadOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default.copy(
        fontSize = 12.sp,
        color = colorResource(id = R.color.login_form_input_text)
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(colorResource(id = R.color.secondaryColor))
) {
    // Starts false, so the clear button stays hidden until the field first gains focus.
    val focused = remember { mutableStateOf(false) }

    // Keyed on onFocusChange so a new callback from the caller rebuilds the lambda instead of a
    // stale one firing. The focused state object stays the same across recompositions, so it is
    // not a key.
    val onFocusChangedAction = remember(onFocusChange) {
        { focusState: FocusState ->
            focused.value = focusState.isFocused
            onFocusChange?.invoke(focusState.isFocused)
            // The safe call above yields Unit?, so this makes the lambda's type (FocusState) ->
            // Unit as onFocusChanged expects.
            Unit
        }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged(onFocusChangedAction),
        enabled = enabled,
        readOnly = isReadOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerBox ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = horizontalPadding, vertical = verticalPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon and no painter, the text starts at the row's padding edge with no
                // spacer.
                if (leadingIcon != null) {
                    leadingIcon()
                } else if (leadingPainter != null) {
                    Image(
                        modifier = Modifier
                            .size(18.dp)
                            .padding(iconPadding), painter = leadingPainter,
                        colorFilter = ColorFilter.tint(
                            color = iconTint,
                        ),
                        contentDescription = null
                    )
                    // Added only after the painter; a custom leadingIcon must supply its own
                    // spacing.
                    Spacer(Modifier.width(spacerWidth))
                }
                // Weight 1f gives the text all width left over, which keeps the clear button and
                // spinner pinned to the right end.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The hint is drawn in the same Box beneath the editable text and disappears
                    // as soon as value has one character.
                    if (value.isEmpty()) {
                        Text(
                            text = hint,
                            color = hintColor,
                            style = textStyle
                        )
                    }
                    // Draws the actual editable text and cursor; BasicTextField needs it called
                    // once inside the decoration box.
                    innerBox()
                }
                // Clear button, only while focused and not empty
                if (showClear && focused.value && value.isNotEmpty()) {
                    // Tapping sends "" to onValueChange; the button then hides only once the
                    // caller writes that empty string back into value.
                    Image(
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = {
                                onValueChange("")
                            }, interactionSource = remember {
                                // Remembered inside the conditional branch, so a new source is
                                // created each time the button reappears.
                                MutableInteractionSource()
                            }, indication = ripple(bounded = false, radius = 22.dp)),
                        imageVector = Icons.Sharp.Clear,
                        colorFilter = ColorFilter.tint(iconTint),
                        contentDescription = null
                    )
                }
                // Independent of the clear button, so while focused with text both can show side
                // by side.
                if (showLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp))
                }
            }
        })
}
