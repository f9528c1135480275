package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets the "hotelCover" test tag so tests can find the image.
 */
object CoverImageSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.applyTestTag("hotelCover")
    }
}
