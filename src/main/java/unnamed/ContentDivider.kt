package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The thin grey line that separates a page's content from what follows it. */
@Composable
fun ContentDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier.fillMaxWidth(), color = Color(0xFFE5E5E5), thickness = 1.dp)
}
