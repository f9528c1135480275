package unnamed

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.ui.Modifier

/** Makes the element clickable: [onClick] runs on each tap, with the theme's press indication. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = this.foundationClickable(onClick = onClick)
