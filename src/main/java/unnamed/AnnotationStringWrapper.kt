/*
 * Concatenates styled text pieces into one AnnotatedString and records each piece's inclusive
 * character range in its mutable start and end fields. invokeClickAt then maps a tapped character
 * offset to the first piece whose range contains it and runs that piece's callback. buildAnnotated
 * must run first, since ranges stay -1 until then.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

data class AnnotationStringWrapper(
  val text: String,
  val clickCb: (() -> Unit)? = null,
  val color: Color = Color.Unspecified,
  val fontSize: TextUnit = TextUnit.Unspecified,
  val fontWeight: FontWeight = FontWeight.Normal,
  var start: Int = -1,
  var end: Int = -1
) {

  companion object {
    /**
     * Build a annotated string from a list of [AnnotationStringWrapper].
     */
    fun buildAnnotated(
      inputs: List<AnnotationStringWrapper>
    ): Pair<List<AnnotationStringWrapper>, AnnotatedString> {
      val newList = inputs.toMutableList()
      var index = 0
      val annotatedString = buildAnnotatedString {
        newList.forEach {
          withStyle(SpanStyle(color = it.color, fontSize = it.fontSize, fontWeight = it.fontWeight)) {
            append(it.text)
          }.also { _ ->
            //用来记录每个文字的起始和结束
            it.start = index
            // End is inclusive: pieces "ab" and "cde" get 0..1 and 2..4. An empty text gets end =
            // start - 1, so no index ever matches it.
            it.end = index + it.text.length - 1
            //下一个文字的开始比上一个文字的结束+1
            index = it.end + 1
          }
        }
      }
      return Pair(newList, annotatedString)
    }

    fun invokeClickAt(
      inputs: List<AnnotationStringWrapper>,
      index: Int
    ) {
      inputs.forEach {
        LogHelper.d("invokeClickAt：${it.text}")
      }

      val target = inputs.find { it.start <= index && index <= it.end }
      LogHelper.d("invokeClickAt：$target")

      target?.clickCb?.invoke()
    }
  }
}
