package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets the "hotelName" test tag so tests can find the name.
 */
object HotelNameSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.applyTestTag("hotelName")
    }
}
