/*
 * Exposes kotlinx.coroutines dispatchers under fixed names on a companion object. Primary is
 * Default, secondary Unconfined, tertiary IO and logger Main. Primary and secondary are stored
 * when the companion initializes, while tertiary and logger are read again on every access through
 * getters. shutdownServices, called on the shared instance, shuts down the built-in pools.
 */
package unnamed

import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ServiceHolder private constructor() {
    /**
     * Shuts down the shared IO and default pools (kotlinx.coroutines' built-in dispatchers).
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun shutdownServices() {
        Dispatchers.shutdown()
    }

    companion object {
        @JvmField
        val instance: ServiceHolder = ServiceHolder()

        @JvmStatic
        val primaryService: CoroutineDispatcher = Dispatchers.Default

        @JvmStatic
        val tertiaryService: CoroutineDispatcher
            get() = Dispatchers.IO

        /**
         * Dispatchers.Main needs a main-thread dispatcher on the classpath, such as Android's.
         */
        @JvmStatic
        val loggerService: MainCoroutineDispatcher
            get() = Dispatchers.Main

        /**
         * Unconfined starts work on the calling thread and can resume on whatever thread finishes
         * a suspension.
         */
        @JvmStatic
        val secondaryService: CoroutineDispatcher = Dispatchers.Unconfined
    }
}
