package app

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class EventRequestHandler(
    private val appConfigurationProvider: BrazeConfigurationProvider,
    internalIEventMessenger: EventPublisher,
    private val requestExecutor: RequestExecutor,
    private val dispatchManager: DispatchManager,
    /**
     * When true, all requests are routed to the [MockRequestHandler].
     */
    private val mockAllNetworkRequests: Boolean
) : EventHandler {

    @Volatile
    private var isStarted = false

    // Includes the lock for the flush job and isStarted flag
    private val lock = ReentrantLock()

    // Guarded by lock
    @Volatile
    private var flushJob: Job? = null

    /**
     * Built even when mocking is off, because local requests always go to it.
     */
    private val mockRequestHandler = MockRequestHandler(internalIEventMessenger, mockAllNetworkRequests)

    init {
        internalIEventMessenger.subscribe({ networkEvent ->
            this.dispatchEvent(internalIEventMessenger, networkEvent)
        }, NetworkEvent::class.java)
    }

    private fun dispatchEvent(eventPublisher: EventPublisher, networkEvent: NetworkEvent) {
        val eventType = networkEvent.type
        val brazeEvent = networkEvent.brazeEvent
        val sessionId = networkEvent.sessionId
        val request = networkEvent.request

        when (eventType) {
            // An event whose needed field is null is dropped. Other event types are ignored.
            NetworkEvent.EventType.ADD_PENDING_BRAZE_EVENT -> {
                brazeEvent?.let {
                    storeBrazeEvent(it)
                }
            }

            NetworkEvent.EventType.ADD_BRAZE_EVENT -> {
                brazeEvent?.let {
                    publish(it)
                }
            }

            NetworkEvent.EventType.FLUSH_PENDING_BRAZE_EVENTS -> {
                sessionId?.let {
                    flushPendingEvents(it)
                }
            }

            NetworkEvent.EventType.ADD_REQUEST -> {
                request?.let {
                    dispatchRequest(
                        internalEventPublisher = eventPublisher,
                        request = it
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * If [request] is local, or all requests are mocked, this method will route it to the
     * [MockRequestHandler]'s queue. Else, it will route to the given real [RequestExecutor]'s queue.
     */
    private fun enqueueRequest(request: BrazeRequest) {
        if (request.isLocal || mockAllNetworkRequests) {
            mockRequestHandler.enqueue(request)
        } else {
            requestExecutor.enqueue(request)
        }
    }

    /**
     * Launches the main flush job, which takes requests from the [DispatchManager] queue
     * and forwards them to the correct request handler.
     */
    private fun launchFlushJob(): Job =
        BrazeCoroutineScope.launch {
            // Runs until the job is cancelled. A failing request is logged at verbose level and
            // the loop goes on, so one bad request does not stop flushing. If cancellation
            // surfaces as an exception here, it is logged too and the isActive check then ends the
            // loop.
            while (isActive) {
                try {
                    executeRequest(dispatchManager.takeRequest())
                } catch (e: Exception) {
                    BrazeLogger.brazelog(TAG, BrazeLogger.Priority.V, e) {
                        "Error occurred while executing Braze request: ${e.message}"
                    }
                }
            }
        }

    /**
     * Starts the flush job, unless it has already been started.
     */
    fun startFlushing() {
        // The check and the launch share one lock, so two concurrent callers cannot both see
        // isStarted as false and launch two flush jobs.
        lock.withLock {
            if (isStarted) {
                BrazeLogger.brazelog(TAG) { "Flushing has already been started." }
                return
            }
            flushJob = launchFlushJob()
            isStarted = true
        }
    }

    /**
     * Creates a request for the configured base URL.
     */
    private fun createBaseUrlRequest() =
        BaseUrlRequest(
            baseUrl = appConfigurationProvider.baseUrlForRequests
        )

    /**
     * Stores a [BrazeActionEvent] in the [DispatchManager].
     */
    fun storeBrazeEvent(event: BrazeActionEvent) {
        dispatchManager.storeEvent(event)
    }

    /**
     * Publishes the given [event] straight to the Dispatch Manager.
     */
    override fun publish(event: BrazeActionEvent) {
        dispatchManager.publish(event)
    }

    /**
     * Dispatches a [BrazeRequest] through the [DispatchManager].
     */
    fun dispatchRequest(internalEventPublisher: EventPublisher, request: BrazeRequest) {
        dispatchManager.dispatch(internalEventPublisher, request)
    }

    /**
     * Flushes all pending events for the given session.
     */
    fun flushPendingEvents(sessionId: SessionId) {
        dispatchManager.flushEvents(sessionId)
    }

    /**
     * Cancels the flush job, hands a pending request of the [DispatchManager] to its handler's
     * queue and unsubscribes all subscribers from the given [EventPublisher].
     */
    fun reset(eventMessenger: EventPublisher) {
        lock.withLock {
            flushJob?.cancel()
            flushJob = null
        }

        // A base URL request is dispatched only when the DispatchManager reports pending
        // events, so that they are carried by it.
        if (dispatchManager.hasPendingEvents()) {
            dispatchManager.dispatch(eventMessenger, createBaseUrlRequest())
        }
        // At most one request is polled. It goes to a handler's queue instead of being executed,
        // since the flush job was cancelled above.
        dispatchManager.pollRequest()?.let {
            enqueueRequest(it)
        }

        // Runs last, after the hand-off above. This also removes the subscription made in init if
        // eventMessenger is that same publisher.
        eventMessenger.unsubscribeAll()
    }

    /**
     * Sends a request off to its designated handler: the [MockRequestHandler] if the request is
     * local or all requests are mocked, else the real [RequestExecutor].
     */
    private fun executeRequest(request: BrazeRequest) {
        if (request.isLocal || mockAllNetworkRequests) {
            // This rule must match enqueueRequest so a request reaches the same handler whether it
            // is executed or queued.
            mockRequestHandler.execute(request)
        } else {
            requestExecutor.execute(request)
        }
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(EventRequestHandler::class.java)
    }
}
