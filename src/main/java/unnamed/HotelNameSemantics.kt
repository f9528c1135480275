/*
 * Tags the hotel name text with the test tag "hotelName" so UI tests can find it by semantics.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object HotelNameSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.testTag = "hotelName"
    }
}
