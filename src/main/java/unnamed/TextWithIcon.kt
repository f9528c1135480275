package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A text followed by a small icon on the same line, such as a hotel name with its info icon.
 * The row is aligned as [textAlign] asks; [textPadding] is the gap between the text and the icon,
 * and a tap on the icon calls [onIconClick] when one is given. [textTag] and [iconTag] are the
 * test tags of the text and the icon.
 */
@Composable
fun TextWithIcon(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    textPadding: Dp = 4.dp,
    iconSize: Dp = 16.dp,
    textTag: String = "",
    iconTag: String = "",
    onIconClick: (() -> Unit)? = null,
) {
    val arrangement = when (textAlign) {
        TextAlign.Center -> Arrangement.Center
        TextAlign.End, TextAlign.Right -> Arrangement.End
        else -> Arrangement.Start
    }
    Row(modifier = modifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false).testTag(textTag),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            textDecoration = textDecoration,
        )
        val iconModifier = Modifier.padding(start = textPadding).size(iconSize).testTag(iconTag)
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = if (onIconClick != null) iconModifier.clickable(onClick = onIconClick) else iconModifier,
        )
    }
}
