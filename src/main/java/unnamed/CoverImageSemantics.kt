/*
 * Tags the hotel cover image with the test tag "hotelCover" so UI tests can find it by semantics.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object CoverImageSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.testTag = "hotelCover"
    }
}
