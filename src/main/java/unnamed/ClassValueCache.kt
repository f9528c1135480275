/*
 * Caches computeFn's serializer per Java class in a concurrent map; null results are cached too,
 * so contains reports true after the first get for that class.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class ClassValueCache<T : Any>(private val computeFn: (KClass<*>) -> Serializer<T>?) : TypeCache<T> {
    private val cache = ConcurrentHashMap<Class<*>, CachedEntry<T>>()

    override operator fun get(key: KClass<Any>): Serializer<T>? {
        val jKey = key.java
        val entryDeferred = cache.getOrPut(jKey) {
            CachedEntry(computeFn(key))
        }
        return entryDeferred.serializer
    }

    override fun contains(key: KClass<*>): Boolean = cache.containsKey(key.java)
}
