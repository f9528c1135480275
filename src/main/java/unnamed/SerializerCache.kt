/*
 * Caches serializer results per class and per list of type arguments, computing a result once and
 * reusing it afterwards.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

internal class SerializerCache<T>(
    private val compute: (KClass<Any>, List<KType>) -> Serializer<T>
) : Resolver<T> {

    private val cacheMap = ClassCache<SoftCachedValue<CacheHolder<T>>>()

    class CacheEntryFactory<T> : () -> CacheHolder<T> {
        override fun invoke(): CacheHolder<T> = CacheHolder()
    }

    override fun resolve(
        key: KClass<Any>,
        types: List<KType>
    ): Result<Serializer<T>> {
        val safeKType = key.java
        // The per-class holder is looked up first and created lazily through the factory if it is
        // absent.
        val cz = cacheMap[safeKType]!!
        val holder: CacheHolder<T> = cz.cache.get() ?: cz.getOrCreate(CacheEntryFactory<T>())
        val typeKeys = types.map { TypeKey(it) }
        val cached = holder.serializers[typeKeys]
        // Failures are kept as Result too, so a failing compute is not retried. If another caller
        // stored first, putIfAbsent returns that value, and that stored value wins.
        return cached ?: runCatching { compute(key, types) }
            .let { result ->
                holder.serializers.putIfAbsent(typeKeys, result) ?: result
            }
    }
}
