package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

/** Width to height of the account page's member-only card (343 by 105dp on a 375dp screen). */
const val MEMBER_ONLY_CARD_RATIO = 343f / 105f

/** Gives the member-only card its fixed shape: the height follows the width. */
fun Modifier.AspectRatioBox(): Modifier = this.aspectRatio(MEMBER_ONLY_CARD_RATIO)
