package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs coroutine work on a given dispatcher. */
object CoroutineLauncher {

    /** Runs [block] on [context] and returns its result, as withContext does. */
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /**
     * Starts [block] in a scope of its own on [context]; its result goes to [onSuccess], a thrown
     * exception to [onError].
     */
    fun <T> launchInScope(
        context: CoroutineContext,
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: (Exception) -> Unit = {}
    ): Job = CoroutineScope(context).launch {
        val result = try {
            block()
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    }
}
