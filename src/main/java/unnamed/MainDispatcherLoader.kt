/*
 * Loads main dispatcher factories through ServiceLoader once, when the object initializes, and
 * keeps the dispatcher made by the factory with the highest loadPriority. A throwable from loading
 * or creation is turned into createMissingDispatcher(e).
 */
package unnamed

import java.util.ServiceLoader
import kotlin.sequences.asSequence
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherLoader {
    const val DEBUG = false
    private val FAST_SERVICE_LOADER_ENABLED = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val dispatcher: CoroutineContext2 = loadMainDispatcher()

    private fun loadMainDispatcher(): CoroutineContext2 {
        return try {
            val factories = ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()
            // maxByOrNull is null only when no factory is registered, which falls back to
            // createMissingDispatcher.
            val mainDispatcherFactory = factories.maxByOrNull { it.loadPriority } ?: createMissingDispatcher()
            mainDispatcherFactory.tryCreateDispatcher(factories)
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            createMissingDispatcher(e)
        }
    }
}
