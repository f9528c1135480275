package unnamed

typealias Encoder2 = kotlinx.serialization.encoding.Encoder
