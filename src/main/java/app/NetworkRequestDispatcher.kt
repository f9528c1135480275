/*
 * Hands each incoming request to a new RequestExecutor2, either on the calling thread or on
 * BrazeCoroutineScope. Requests that are not BrazeRequest are logged at warning level and dropped
 * without error. Every executor gets the same shared connector, both event publishers, the three
 * storage providers and the manager.
 */
package app

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch

class NetworkRequestDispatcher(
    private val httpConnector: HttpConnector,
    private val internalEventPublisher: EventPublisher2,
    private val externalEventPublisher: EventPublisher2,
    private val feedStorageProvider: FeedStorageProvider,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider,
    private val brazeManager: BrazeManager) : ServerRequest {

    /**
     * Runs on the caller's thread, so this returns only after the executor's execute call returns.
     */
    override fun dispatch(request: Request2) {
            val brazeRequest = request as? BrazeRequest
            if (brazeRequest == null) {
                brazelog(W) { "Ignoring request that is not a BrazeRequest." }
                return
            }

            executeRequest(brazeRequest)
        }

    override fun dispatchAsync(request: Request2) {
        val brazeRequest = request as? BrazeRequest
        if (brazeRequest == null) {
            brazelog(W) { "Ignoring async request that is not a BrazeRequest." }
            return
        }

        // The caller returns immediately, and exceptions thrown inside the launched block do not
        // reach it.
        BrazeCoroutineScope.launch {
            executeRequest(brazeRequest)
        }
    }

    /**
     * This class keeps no per-request state, so each request gets its own executor.
     */
    private fun executeRequest(brazeRequest: BrazeRequest) {
        (
            RequestExecutor2(
                brazeRequest,
                httpConnector,
                internalEventPublisher,
                externalEventPublisher,
                feedStorageProvider,
                brazeManager,
                serverConfigStorageProvider,
                contentCardsStorageProvider)
            )
            .execute()
    }
}
