package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that the key helpers run their network and storage work on. */
object DispatcherHolder {
    @JvmField
    val Dispatcher: CoroutineDispatcher = Dispatchers.IO
}
