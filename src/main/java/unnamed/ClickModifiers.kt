package unnamed

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes a list item or icon clickable, with the theme's press indication. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/** Makes an element clickable, with the theme's press indication. */
fun Modifier.clickAction(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/** Makes an element clickable, with the theme's press indication (the hotel page's name for [clickAction]). */
fun Modifier.clickableAction(onClick: () -> Unit): Modifier = clickAction(onClick)

/** Makes an element clickable, with the theme's press indication (the dialogs' name for [clickAction]). */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickAction(onClick)

/** Makes an element clickable without the press ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Makes an element clickable, ignoring taps that come within [SINGLE_CLICK_INTERVAL_MS] of the last
 * accepted one, so a double tap does not open a screen twice.
 */
fun Modifier.singleClick(onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    this.clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick.longValue = now
            onClick()
        }
    }
}

private const val SINGLE_CLICK_INTERVAL_MS = 500L
