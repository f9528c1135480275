package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeFactory {
    /** Without a context the scope runs on the main thread, and one failed child does not cancel the others. */
    fun create(context: CoroutineContext = SupervisorJob() + Dispatchers.Main): CoroutineScope = CoroutineScope(context)
}
