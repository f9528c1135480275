package unnamed

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal object ThrowableFactoryCache : ExceptionMapperBase() {
    private val cacheLock = ReentrantReadWriteLock()
    /**
     * Weak keys drop an entry once its exception class is no longer referenced.
     */
    private val cache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable>()

    // Looks up under the read lock first; on a miss, builds and stores the factory under the write lock
    override fun mapperFor(key: Class<out Throwable>): (Throwable) -> Throwable =
        cacheLock.read { cache[key] } ?: cacheLock.write {
            // Rechecks under the write lock because another thread may have stored a factory
            // between the two locks.
            cache[key] ?: createThrowableFactory(key).also { cache[key] = it }
        }
}
