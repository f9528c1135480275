/*
 * A composable that shows text cut to maxLines lines and, once the first layout reports overflow,
 * swaps in a string that ends with an ellipsis and the expand label, or with the collapse label
 * when expanded. Four remembered states keyed on text are shared by the layout callback and the
 * effect: laid out, expanded, overflowing, and the end offset of the last allowed line. The
 * callback fills them once per text, and the effect then rebuilds the string whenever one of them
 * changes. A tap flips expanded, which also lifts the line limit.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

fun isLaidOut(state: MutableState<Boolean>): Boolean = state.value

fun setLaidOut(state: MutableState<Boolean>, next: Boolean) { state.value = next }

fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

fun setExpanded(state: MutableState<Boolean>, next: Boolean) { state.value = next }

fun isOverflowing(state: MutableState<Boolean>): Boolean = state.value

fun setOverflowing(state: MutableState<Boolean>, next: Boolean) { state.value = next }

fun getLineCount(state: MutableState<Int>): Int = state.value

fun setLineCount(state: MutableState<Int>, next: Int) { state.value = next }

fun updateTextLayout(
    maxLines: Int,
    laidOut: MutableState<Boolean>,
    overflowing: MutableState<Boolean>,
    lineCount: MutableState<Int>,
    result: TextLayoutResult,
) {
    // Layout is read only once per text, so later layouts of the rebuilt, shorter string cannot
    // reset the overflow flag or the offset.
    if (!isLaidOut(laidOut)) {
        if (!isOverflowing(overflowing)) {
            overflowing.value = result.multiParagraph.didExceedMaxLines
        }
        // With maxLines = 2 this reads getLineEnd(1), the character offset where the second line
        // ends.
        if (overflowing.value) {
            // Remember where the last allowed line ends so the expand label can follow it.
            setLineCount(lineCount, result.getLineEnd(maxLines - 1))
        }
        setLaidOut(laidOut, true)
    }
}

fun toggleFlag(state: MutableState<Boolean>) {
    // isExpanded just reads the value, so this flips any Boolean state.
    state.value = !isExpanded(state)
}

/**
 * Text limited to [maxLines] lines that switches between collapsed and expanded when tapped.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    expandLabel: String = " 更多",
    collapseLabel: String = " 收起",
    textStyle: TextStyle = LocalTextStyle.current,
    labelStyle: TextStyle = textStyle.copy(
        color = Color(0xFF002F61),
        fontWeight = FontWeight.Bold,
    ),
) {
    // Keying on text resets layout, expansion and overflow for each new string.
    val laidOut = remember(text) { mutableStateOf(false) }
    val expanded = remember(text) { mutableStateOf(false) }
    val overflowing = remember(text) { mutableStateOf(false) }
    val lineCount = remember(text) { mutableStateOf(0) }

    // The callback is rebuilt when maxLines or text changes, so it always passes the current
    // limit.
    val onTextLayout = remember(maxLines, text) {
        { result: TextLayoutResult ->
            updateTextLayout(maxLines, laidOut, overflowing, lineCount, result)
        }
    }
    val annotatedText: MutableState<AnnotatedString> =
        remember(text) { mutableStateOf(AnnotatedString(text)) }

    // The flag values are keys, so the effect runs again whenever one of them flips; before the
    // first layout the plain text stays.
    LaunchedEffect(
        text,
        isExpanded(expanded),
        isOverflowing(overflowing),
        isLaidOut(laidOut),
    ) {
        if (isLaidOut(laidOut)) {
            annotatedText.value =
                if (isOverflowing(overflowing) && !isExpanded(expanded)) {
                    buildAnnotatedString {
                        // Trailing whitespace is trimmed and then expandLabel.length + 3
                        // characters are dropped, making room for "..." and the label; for an
                        // offset of 40 and a three-character label, 6 characters go.
                        append(text.substring(0, getLineCount(lineCount)).trimEnd().dropLast(expandLabel.length + 3))
                        append("...")
                        // The ACTION annotation marks the label's range, but the click handler
                        // below toggles on a tap anywhere in the text.
                        pushStringAnnotation(tag = "ACTION", annotation = "EXPAND")
                        withStyle(style = labelStyle.toSpanStyle()) { append(expandLabel) }
                        pop()
                    }
                } else {
                    buildAnnotatedString {
                        append(text)
                        // The collapse label is added only when the text overflowed.
                        if (isOverflowing(overflowing)) {
                            pushStringAnnotation(tag = "ACTION", annotation = "COLLAPSE")
                            withStyle(style = labelStyle.toSpanStyle()) { append(collapseLabel) }
                            pop()
                        }
                    }
                }
        }
    }

    BasicText(
        text = annotatedText.value,
        modifier = modifier.noRippleClickable { toggleFlag(expanded) },
        style = textStyle,
        maxLines = if (isExpanded(expanded)) Int.MAX_VALUE else maxLines,
        overflow = TextOverflow.Clip,
        onTextLayout = onTextLayout,
    )
}
