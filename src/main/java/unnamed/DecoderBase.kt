package unnamed

import kotlinx.serialization.encoding.AbstractDecoder

/** The base of the app's decoders: kotlinx.serialization's decoder with the defaults filled in. */
typealias DecoderBase = AbstractDecoder
