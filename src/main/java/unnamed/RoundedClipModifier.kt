package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips a composable to a rectangle with rounded corners of the given radius (in dp). */
object RoundedClipModifier {
    @JvmStatic
    fun roundedClip(radius: Dp, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius))

    @JvmStatic
    fun roundedClip(radius: Float, modifier: Modifier): Modifier = roundedClip(radius.dp, modifier)

    @JvmStatic
    fun clipRounded(radius: Float, modifier: Modifier): Modifier = roundedClip(radius.dp, modifier)

    @JvmStatic
    fun clip(radius: Float, modifier: Modifier): Modifier = roundedClip(radius.dp, modifier)
}

fun rounded(radius: Float, modifier: Modifier): Modifier = RoundedClipModifier.roundedClip(radius.dp, modifier)
