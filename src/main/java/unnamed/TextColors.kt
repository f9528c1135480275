package unnamed

import androidx.compose.ui.graphics.Color

/** The grey of body text in the hotel detail screens. */
val BodyTextColor = Color(0xFF666666)

/** The lighter grey of captions and secondary lines in the hotel detail screens. */
val CaptionTextColor = Color(0xFF999999)
