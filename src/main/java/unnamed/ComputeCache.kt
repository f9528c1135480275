/*
 * Memoizes serializer lookups in two levels, first by Java class and then by the list of type
 * arguments. Each outcome is stored as a Result, so a failed compute is cached and is not retried
 * for the same key and types.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ComputeCache<T>(
    private val compute: (key: KClass<Any>, types: List<KType>) -> Serializer<T>
) : Resolver<T> {

    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()

    override fun resolve(key: KClass<Any>, types: List<KType>): Result<Serializer<T>> {
        val entry = cache.getOrPut(key.java) { CacheEntry() }
        val typeKeys = types.map { type -> TypeKey(type) }
        return entry.values.getOrPut(typeKeys) {
            runCatching {
                compute(key, types)
            }
        }
    }
}
