package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's work runs on, under the names its callers use: the main thread for
 * results and UI ("main", "logger"), the IO pool for requests and storage ("io", "tertiary").
 */
object AppDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    @get:JvmName("mainDispatcherValue")
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    @JvmField
    val Logger: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val Tertiary: CoroutineDispatcher = Dispatchers.IO

    @get:JvmName("loggerServiceValue")
    val loggerService: CoroutineDispatcher get() = Dispatchers.Main

    @get:JvmName("tertiaryServiceValue")
    val tertiaryService: CoroutineDispatcher get() = Dispatchers.IO

    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun dispatcherContext(): CoroutineDispatcher = Dispatchers.Main

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun getLoggerService(): CoroutineDispatcher = Dispatchers.Main

    fun getTertiaryService(): CoroutineDispatcher = Dispatchers.IO
}
