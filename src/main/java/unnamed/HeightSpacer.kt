package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical space of the given height. */
@Composable
fun HeightSpacer(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

object HeightSpacer {
    /** Empty vertical space of [height] dp. */
    @Composable
    fun Space(height: Float, modifier: Modifier = Modifier) = HeightSpacer(height.dp, modifier)

    @Composable
    fun space(height: Float, modifier: Modifier = Modifier) = HeightSpacer(height.dp, modifier)
}

/** Empty horizontal space of the given width. */
@Composable
fun HorizontalSpacer(width: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.width(width))
}
