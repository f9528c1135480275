/*
 * Wraps the Hilton serif semibold font resource as a Compose FontFamily.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import cn.syvizo.android.hhonors.core.R

val hiltonSerifSemibold = FontFamily(
    Font(R.font.hilton_serif_semibold)
)
