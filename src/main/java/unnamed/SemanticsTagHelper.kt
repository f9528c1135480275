package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Sets the test tag of a composable's semantics, by which UI tests find it. */
object SemanticsTagHelper {
    @JvmStatic
    fun setTag(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }

    @JvmStatic
    fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) = setTag(receiver, tag)
}

typealias TestTagSemantics = SemanticsTagHelper
