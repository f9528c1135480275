/*
 * Resolves a KClass key plus optional type arguments to some value.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

interface Resolver<T> {
    fun resolve(key: KClass<Any>, types: List<KType> = emptyList()): Any
}
