/*
 * Looks up a serializer by the reified type T, type arguments included, and casts it unchecked.
 */
package unnamed

import kotlin.reflect.typeOf

inline fun <reified T> serializer(): TypeSerializer<T> {
    return SerializerLookup.serializerForType(typeOf<T>()) as TypeSerializer<T>
}
