package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of [count] page dots with the one at [current] highlighted. [onDark] draws white dots (for
 * a dark image behind them); otherwise the dots are dark grey.
 */
@Composable
fun Indicator(modifier: Modifier, count: Int, current: Int, onDark: Boolean) {
    if (count <= 1) return
    val selectedColor = if (onDark) Color.White else Color(0xFF333333)
    val otherColor = if (onDark) Color(0x80FFFFFF) else Color(0x33000000)
    Row(
        modifier = modifier.padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(count) { index ->
            val selected = index == current
            Row(
                modifier = Modifier
                    .size(if (selected) 8.dp else 6.dp)
                    .background(if (selected) selectedColor else otherColor, CircleShape)
            ) {}
        }
    }
}

/** The page dots of a pager over an image: [count] dots with the one at [current] highlighted, drawn for the dark image. */
@Composable
fun PagerIndicator(modifier: Modifier, count: Int, current: Int) = Indicator(modifier, count, current, true)
