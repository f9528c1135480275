package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One piece of a consent line: plain text, or a link when [onClick] is set. */
data class TermItem(
    val text: String,
    val color: Color = Color.Unspecified,
    val onClick: (() -> Unit)? = null,
)

/**
 * A consent checkbox followed by its text. Tapping the box calls [onToggle]; tapping a linked piece
 * of the text calls that piece's onClick.
 */
@Composable
fun TermsCheckBox(
    modifier: Modifier,
    items: List<TermItem>,
    padding: PaddingValues = PaddingValues(0.dp),
    checked: Boolean = false,
    onToggle: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(padding)) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onToggle() },
            modifier = modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(7.dp))
        // Each piece's character range, so a tap offset finds its piece.
        val ranges = remember(items) {
            var start = 0
            items.map { item -> (start until start + item.text.length).also { start += item.text.length } }
        }
        val text = remember(items) {
            buildAnnotatedString {
                items.forEach { item -> withStyle(SpanStyle(color = item.color)) { append(item.text) } }
            }
        }
        ClickableText(
            text = text,
            style = TextStyle(fontSize = 12.sp),
            modifier = Modifier.padding(top = 1.dp),
            onClick = { offset ->
                val index = ranges.indexOfFirst { offset in it }
                if (index >= 0) items[index].onClick?.invoke() ?: onToggle()
            },
        )
    }
}
