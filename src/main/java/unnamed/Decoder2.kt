package unnamed

typealias Decoder2 = kotlinx.serialization.encoding.Decoder
