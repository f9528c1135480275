/*
 * Shows text in which chosen phrases become underlined, tappable links. buildAnnotatedText tags
 * each phrase it finds with a "URL" annotation that holds its target. The composable then maps a
 * tap offset back to that annotation and passes the target to onUrlClick.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

/** A part of a text shown as a link: the words [text] open [annotation] (a URL). */
data class AnnotatedText(val text: String, val annotation: String)

/**
 * 文本处理工具
 */
@Composable
fun AnnotatedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    annotations: List<AnnotatedText>? = null,
    onUrlClick: (String) -> Unit = {},
) {
    val annotatedString = buildAnnotatedText(text, annotations)

    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                "URL", offset, offset
            ).firstOrNull()?.let { annotation ->
                onUrlClick(annotation.item)
            }
        },
        modifier = modifier,
        style = style
    )
}

/**
 * 构建带注释的 AnnotatedString
 */
fun buildAnnotatedText(
    text: String,
    annotations: List<AnnotatedText>?
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var currentIndex = 0
    // The search starts at currentIndex, so phrases must be listed in the order they appear; a
    // phrase that is absent, or lies before the previous link, is skipped and stays plain.
    annotations?.forEach { annotation ->
        val start = text.indexOf(annotation.text, currentIndex)
        if (start != -1) {
            // Plain text between the previous link and this one
            if (currentIndex != start) {
                if (currentIndex < start) {
                    builder.append(text.substring(currentIndex, start))
                }
                currentIndex = start
            }
            // Example: in "Please order on the website" the phrase "order on the website" starts
            // at 7, so "Please " is appended first and the link covers offsets 7 to 27.
            builder.pushStringAnnotation("URL", annotation.annotation)
            builder.withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(annotation.text)
            }
            // This closes the annotation pushed above, so later text does not become part of the
            // link.
            builder.pop()
            currentIndex += annotation.text.length
        }
    }
    // Appends whatever follows the last link, or the whole text when annotations is null or
    // nothing matched.
    if (currentIndex != text.length) {
        builder.append(text.substring(currentIndex))
    }
    return builder.toAnnotatedString()
}

@Preview
@Composable
fun AnnotatedTextPreview() {
    AnnotatedText(
        text = "We can't deliver to remote addresses through the app at the moment. Please order on the website",
        annotations = listOf(
            AnnotatedText(
                text = "order on the website",
                annotation = "https://brand.example"
            )
        ),
        onUrlClick = {
        }
    )
}
