package unnamed

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** Settings of the bundle encoder and decoder: the module that resolves contextual serializers. */
class Configuration2(val serializersModule: SerializersModule = EmptySerializersModule())
