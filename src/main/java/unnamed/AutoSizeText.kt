/*
 * Fits text into its bounds by first lowering the font size one sp at a time and then trimming
 * characters with a trailing ellipsis, keeping the text undrawn until it fits. AutoSizeView holds
 * its search state in remembered values keyed on text, so new text restarts the search. Each
 * onTextLayout callback either takes one step (smaller size or shorter text) or records the
 * fitting size in fontSizeMap and shows the text. buildFontSizeSteps supplies the ascending list
 * of candidate sizes, and the small extensions at the end only read and write the state holders.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R

@Composable
public fun AutoSizeView(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    minFontSize: TextUnit = 10.sp,
    fontSizeMap: HashMap<String, TextUnit> = hashMapOf(),
) {
    // Throws when buildFontSizeSteps returns null, which happens when either size is not in sp
    // (for example an unspecified style font size) or minFontSize exceeds the style size.
    val steps = requireNotNull(buildFontSizeSteps(minFontSize, style.fontSize))
    val isVisible = remember(text) { mutableStateOf(false) }
    val fontSize = remember(text) { mutableStateOf(style.fontSize) }
    val tempText = remember(text) { mutableStateOf(text) }
    val tempTextToRead = remember(text) { mutableStateOf(text) }
    // Starts at the last step, which is the style's own size, and moves one index down per
    // overflowing layout.
    val currentIndex = remember(text) { mutableIntStateOf(steps.lastIndex) }
    // A size already stored for this exact text skips the search; because the map is written
    // below, passing the same map to several calls shares results between them.
    val cachedFontSize = fontSizeMap[text]

    Text(
        text = tempTextToRead.readText(),
        color = color,
        fontSize = cachedFontSize ?: fontSize.readFontSize(),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (cachedFontSize != null) {
                fontSize.writeFontSize(cachedFontSize)
                isVisible.writeFlag(true)
            } else {
                when {
                    // Each state write here triggers another composition and layout, so the
                    // callback runs again until a layout stops overflowing.
                    textLayoutResult.didOverflowHeight -> {
                        // resize font size first
                        if (currentIndex.readInt() > 0) {
                            currentIndex.writeInt(currentIndex.readInt() - 1)
                            fontSize.writeFontSize(steps[currentIndex.readInt()])
                        } else {
                            // At the smallest size, each pass removes one more character from
                            // tempText, and the shown text is that shorter string plus an
                            // ellipsis.
                            tempText.writeText(tempText.readText().substring(0, tempText.readText().length - 1))
                            tempTextToRead.writeText(tempText.readText() + "…")
                        }
                    }
                    else -> {
                        // finished
                        fontSizeMap[text] = fontSize.readFontSize()
                        // Only a layout that does not overflow stores the size and makes the text
                        // visible.
                        isVisible.writeFlag(true)
                    }
                }
            }
        },
        modifier = modifier.drawWithContent {
            // Layouts made during the search are measured but never drawn.
            if (isVisible.readFlag()) {
                drawContent()
            }
        },
        style = style,
    )
}

/**
 * Returns sizes in ascending order, one sp apart, down from maxFontSize; for min 10.sp and max
 * 14.sp the result is [10, 11, 12, 13, 14], and for max 14.5.sp the lowest entry is 10.5.sp.
 */
private fun buildFontSizeSteps(minFontSize: TextUnit, maxFontSize: TextUnit): List<TextUnit>? {
    if (minFontSize.type != TextUnitType.Sp || maxFontSize.type != TextUnitType.Sp) {
        ErrorUtils.log("minFontSize and maxFontSize must be Sp")
        return null
    }
    if (minFontSize > maxFontSize) {
        ErrorUtils.log("minFontSize must be less than maxFontSize")
        return null
    }
    return buildList {
        add(maxFontSize)

        var current = (maxFontSize.value - 1).sp
        while (current >= minFontSize) {
            // Inserting at the front keeps the list ascending, so the last index always holds
            // maxFontSize.
            add(0, current)
            current = (current.value - 1).sp
        }
    }
}

@Composable
@Preview
private fun AutoSizeViewPreview() {
    Box(
        modifier = Modifier.width(76.dp).height(30.dp),
        contentAlignment = Alignment.Center,
    ) {
        val modifier = Modifier.padding(4.dp, 0.dp)
        val textAlign = TextAlign.Center
        val style = AppTextTheme.typography.smallLabel
        val color = colorResource(R.color.hh_black)
        val maxLines = 2
        val minFontSize = 10.sp

        AutoSizeView(
            text = "布宜诺斯艾利斯布宜诺斯艾利斯",
            modifier = modifier,
            textAlign = textAlign,
            style = style,
            color = color,
            maxLines = maxLines,
            minFontSize = minFontSize,
        )
    }
}

private fun MutableState<String>.writeText(text: String) {
    this.value = text
}
private fun MutableState<String>.readText(): String {
    return this.value
}

private fun MutableState<TextUnit>.writeFontSize(fontSize: TextUnit) {
    this.value = fontSize
}

private fun MutableState<TextUnit>.readFontSize(): TextUnit {
    return this.value
}

private fun MutableState<Boolean>.readFlag(): Boolean {
    return this.value
}

private fun MutableState<Boolean>.writeFlag(flag: Boolean) {
    this.value = flag
}
private fun MutableIntState.readInt(): Int {
    return this.intValue
}

private fun MutableIntState.writeInt(index: Int) {
    this.intValue = index
}
