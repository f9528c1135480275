package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Text that shrinks its font until it fits in [maxLines] lines (see [AutoSizeView]). */
@Composable
fun AdaptiveText(
    text: String,
    modifier: Modifier,
    textAlign: TextAlign?,
    style: TextStyle,
    color: Color,
    maxLines: Int,
) = AutoSizeView(text, modifier, textAlign, style, color, maxLines)
