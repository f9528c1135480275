/*
 * Caches one value behind a soft reference; the synchronized getOrCreate returns it, or rebuilds
 * it through factory once collected.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftCachedValue<T> {
    @JvmField
    @Volatile
    var cache: SoftReference<T?> = SoftReference(null)

    @Synchronized
    fun getOrCreate(factory: () -> T): T {
        var sub = cache.get()
        if (sub != null) return sub
        sub = factory()
        cache = SoftReference(sub)
        return sub
    }
}
