/*
 * Keeps a focused text field above the on-screen keyboard inside a scrolling column. The column
 * hands one shared keyboard-top state and its scroll state to every InputConfig. The modifier
 * records each field's focus and window bounds. When a field gains focus, or the keyboard appears,
 * the field's bottom is compared with the keyboard top and the column scrolls by the overlap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SmartScrollColumn(
    modifier: Modifier = Modifier,
    items: List<InputConfig>,
    state: ScrollState,
    content: @Composable ColumnScope.() -> Unit
) {
    // Zero means the keyboard top has not been measured yet, and scrollToFocused does nothing
    // while it is zero.
    val imeTop = remember { mutableStateOf(0) }

    // This runs on every recomposition. scrollToFocused needs both references set, or its non-null
    // assertions throw.
    items.forEach {
        it.imeTop = imeTop
        it.scrollState = state
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
    val imeVisible = rememberImeVisible().value

    // Reruns only when visibility flips. This catches a field that was focused before the keyboard
    // appeared.
    LaunchedEffect(imeVisible) {
        if (imeVisible) items.firstOrNull { it.focused.value }?.scrollToFocused()
    }

    val top = rememberImeTop().value
    LaunchedEffect(top) {
        imeTop.value = top
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberImeVisible(): State<Boolean> {
    val result = remember { mutableStateOf(false) }
    result.value = WindowInsets.isImeVisible
    return result
}

@Composable
fun rememberImeTop(): State<Int> {
    val result = remember { mutableStateOf(0) }
    val view = LocalView.current

    DisposableEffect(view) {
        addImeTopListener(view = view, state = result, scope = this)
    }
    return result
}

fun addImeTopListener(view: View, state: MutableState<Int>, scope: DisposableEffectScope): DisposableEffectResult {

    // Fires on each layout pass of the view tree, including keyboard show and hide.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateImeTopValue(view, state)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return ImeTopListenerHandle(view, listener)
}

fun updateImeTopValue(view: View, state: MutableState<Int>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // This is the bottom of the visible frame in window coordinates, which is the keyboard's top
    // edge while the keyboard is shown.
    val top = rect.bottom
    state.value = top
}

fun addImeVisibleListener(view: View, state: MutableState<Boolean>, scope: DisposableEffectScope): DisposableEffectResult {

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateImeVisibleValue(view, state)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return ImeVisibleListenerHandle(view, listener)
}

fun updateImeVisibleValue(view: View, state: MutableState<Boolean>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    val imeHeight = screenHeight - rect.bottom
    // Example: root height 2000 and frame bottom 1200 give 800, which exceeds 300, so the keyboard
    // counts as visible. A frame bottom of 1900 gives 100, so it does not.
    val isVisible = imeHeight > screenHeight * 0.15
    state.value = isVisible
}

fun Modifier.smartScrollModifier(
    inputConfig: InputConfig
) = this.then(
    Modifier
        .onFocusChanged { state ->
            inputConfig.focused.value = state.hasFocus
            if (state.hasFocus) inputConfig.scrollToFocused()
        }
        .onGloballyPositioned { coordinates ->
            inputConfig.boxRect.value = coordinates.boundsInWindow()
        }
)

private fun InputConfig.scrollToFocused() {
    // Example: a bottom of 1400 with an offset of 100 and needOffset true gives 1500.
    val boxBottom = boxRect.value.bottom + if (needOffset) offset else 0f

    val currentImeTop = imeTop!!.value

    // Example: boxBottom 1500 and keyboard top 1200 scroll the column by 300 pixels after 300 ms.
    if (boxBottom > currentImeTop) {
        if (imeTop!!.value > 0) {
            GlobalScope.launch {
                delay(300)
                // Прокручиваем так, чтобы нижний край поля оказался на уровне imeTop
                val scrollAmount = boxBottom - imeTop!!.value
                scrollState!!.scrollBy(scrollAmount)
            }
        }
    }
}
