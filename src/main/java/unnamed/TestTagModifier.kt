package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as composeTestTag

/** Gives a composable a test tag, by which UI tests find it. */
object TestTagModifier {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.composeTestTag(tag)

    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = testTag(modifier, tag)

    @JvmStatic
    fun tag(modifier: Modifier, tag: String): Modifier = testTag(modifier, tag)
}

fun Modifier.testTag(tag: String): Modifier = TestTagModifier.testTag(this, tag)

fun Modifier.withTestTag(tag: String): Modifier = TestTagModifier.testTag(this, tag)

fun Modifier.withTag(tag: String): Modifier = TestTagModifier.testTag(this, tag)

fun Modifier.autoTestTag(tag: String): Modifier = TestTagModifier.testTag(this, tag)
fun Modifier.testTagContent(tag: String): Modifier = TestTagModifier.testTag(this, tag)
