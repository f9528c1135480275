/*
 * Wraps a Compose BasicTextField in an input row and passes only the plain String to the caller,
 * while the cursor selection and the focus flag stay local. SwipeCustomEdit rebuilds the field
 * value from the caller's text on each recomposition. When the user edits, the new text goes to
 * onValueChange and the selection is stored locally. When the caller's text changes, an effect
 * moves the cursor to the end. renderEditRow reads the shared focus flag to decide whether to
 * offer the clear icon.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

/**
 * Draws the decoration around innerTextField in this order: leading slot, weighted text area,
 * optional clear icon, optional loading indicator.
 */
@Composable
fun renderEditRow(horizontalPadding: Dp, verticalPadding: Dp, leadingContent: (@Composable () -> Unit)?, leadingIcon: Painter?, leadingIconEnd: Dp, iconTint: Color, iconSpacing: Dp, showClear: Boolean, focusState: MutableState<Boolean>, text: String, onValueChange: (String) -> Unit, showLoading: Boolean, placeholder: String, placeholderColor: Color, textStyle: TextStyle, innerTextField: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // When leadingContent is given, it replaces leadingIcon entirely, and iconSpacing is then
        // not applied.
        if (leadingContent != null) {
            leadingContent()
        } else {
            if (leadingIcon != null) {
                // Padding comes after size, so it shrinks the drawing area on all sides; with
                // leadingIconEnd at 4.dp the icon draws in a 10dp square.
                Image(painter = leadingIcon, contentDescription = null, modifier = Modifier.size(18.dp).padding(leadingIconEnd), colorFilter = ColorFilter.tint(iconTint))
                Spacer(modifier = Modifier.width(iconSpacing))
            }
        }
        // Weight 1f gives the text area all width left after the leading and trailing items.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Checks the caller's value, not the inner field, so the placeholder shows under the
            // field only while that value is empty.
            if (text.isEmpty()) {
                Text(text = placeholder, color = placeholderColor, style = textStyle)
            }
            innerTextField()
        }
        // All three conditions must hold: clearing is enabled, the field has focus and there is
        // text.
        if (showClear && focusState.value && text.isNotEmpty()) {
            // Clears by calling the caller's onValueChange directly, without passing through
            // BasicTextField.
            Image(imageVector = Icons.Sharp.Clear, contentDescription = null, modifier = Modifier.size(18.dp).customClickable { onValueChange("") }, colorFilter = ColorFilter.tint(iconTint))
        }
        // Independent of the clear icon, so both can show at once.
        if (showLoading) {
            LoadingIndicator(Modifier.size(18.dp))
        }
    }
}

/**
 * Every colour default reads an app resource, so those defaults need a Compose resource context.
 */
@Composable
fun SwipeCustomEdit(value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: String = "", placeholderColor: Color = colorResource(R.color.login_form_hint_text), iconTint: Color = colorResource(R.color.login_form_hint_text), singleLine: Boolean = true, onFocusChange: ((Boolean) -> Unit)? = null, horizontalPadding: Dp = 0.dp, verticalPadding: Dp = 0.dp, leadingIcon: Painter? = null, iconSpacing: Dp = 16.dp, leadingIconEnd: Dp = 0.dp, showClear: Boolean = true, showLoading: Boolean = false, leadingContent: (@Composable () -> Unit)? = null, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default.copy(color = colorResource(R.color.login_form_input_text), fontSize = 12.sp), keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, visualTransformation: VisualTransformation = VisualTransformation.None, cursorBrush: Brush = SolidColor(colorResource(R.color.main_color))) {
    // Written only by onFocusChanged and read by renderEditRow.
    val focusState = remember { mutableStateOf(false) }
    // Starts collapsed at the end, so "abc" gives TextRange(3).
    val selectionState = remember { mutableStateOf(TextRange(value.length)) }
    // Place the cursor at the end whenever the text changes.
    LaunchedEffect(value) {
        selectionState.value = TextRange(value.length)
    }
    // The text always comes from the caller, so the field shows only what the caller stores.
    val textFieldValue = TextFieldValue(text = value, selection = selectionState.value)
    // Keeps the edited selection so that cursor moves survive recompositions.
    BasicTextField(value = textFieldValue, onValueChange = {
        onValueChange(it.text)
        selectionState.value = it.selection
    }, modifier = modifier.onFocusChanged {
        // Updates the local flag before notifying the optional onFocusChange callback.
        focusState.value = it.isFocused
        onFocusChange?.invoke(it.isFocused)
    }, enabled = enabled, readOnly = readOnly, textStyle = textStyle, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, visualTransformation = visualTransformation, cursorBrush = cursorBrush, decorationBox = { innerTextField ->
        renderEditRow(horizontalPadding, verticalPadding, leadingContent, leadingIcon, leadingIconEnd, iconTint, iconSpacing, showClear, focusState, value, onValueChange, showLoading, placeholder, placeholderColor, textStyle, innerTextField)
    })
}
