/*
 * Bundles Compose state for an input: its bounds and focus as shared MutableState, an optional
 * offset, and the IME top and scroll state.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

data class InputConfig(
    val boxRect: MutableState<Rect>,
    val focused: MutableState<Boolean>,
    val needOffset: Boolean = false,
    val offset: Float = 0f,
    var imeTop: MutableState<Int>? = null,
    var scrollState: ScrollState? = null
)
