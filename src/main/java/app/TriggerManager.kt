package app

import android.content.Context
import android.content.SharedPreferences
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.enums.inappmessage.InAppMessageFailureType
import com.braze.events.NoMatchingTriggerEvent
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.getCacheFileSuffix
import com.braze.support.getPrettyPrintedString
import com.braze.support.nowInMilliseconds
import com.braze.support.nowInSeconds
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import org.json.JSONObject

/**
 * Manages triggered actions, the complex logic and storage required to handle impression limits,
 * selection between multiple eligible triggers, and firing the selected triggers.
 *
 * This class is thread-safe.
 */
class TriggerManager(
    context: Context,
    /**
     * The [BrazeManager] instance to be used to log events.
     */
    private val brazeManager: BrazeManager,
    /**
     * An internal [EventPublisher] that is handed to triggered actions when they are performed
     * and on which this manager listens for in-app message open and close events.
     */
    private val internalEventPublisher: EventPublisher,
    /**
     * An external [EventPublisher] that the SDK will push [NoMatchingTriggerEvent]s to.
     */
    private var externalEventPublisher: EventPublisher,
    configurationProvider: BrazeConfigurationProvider,
    userId: String?,
    apiKey: String,
) : TriggerActionListener {

    /**
     * The [Lock] to control thread safety around update requests and processing.
     */
    private val triggerLock: Lock = ReentrantLock()

    /**
     * The [Lock] to control thread safety around event queue additions and
     * draining.
     */
    private val eventLock: Lock = ReentrantLock()

    /**
     * The application [Context].
     */
    private val appContext = context.applicationContext

    /**
     * The minimum time interval in seconds between two triggered actions.
     */
    private val minTriggerIntervalSeconds: Long

    /**
     * The backing store for triggered actions.
     */
    private val triggerPrefs: SharedPreferences

    /**
     * The backing store for trigger actions.
     */
    private val actionStore: ActionStore

    /**
     * The backing store for triggered actions eligibility tracking.
     */
    private val triggerRules: TriggerRules

    /**
     * A map of all trigger actions available to the current user, keyed by id of the trigger
     * action. The map is cached in memory and persisted to [triggerPrefs].
     */
    private val triggeredActions: MutableMap<String, TriggeredAction>

    /**
     * The count of in-app messages currently open, used as a semaphore to block dispatch until the prior
     * event has fully cycled (i.e. the trigger action has been displayed and dismissed by the user).
     */
    private val pendingEventCount: AtomicInteger

    /**
     * The queue of unprocessed [TriggerEvent]s. Implementations should get/set/clear this queue
     * within the lock held by [eventLock].
     */
    private val eventQueue: Queue<TriggerEvent>

    /**
     * Timestamp of when the last inapp message was displayed on the device.
     */
    @Volatile
    private var lastDisplayTime: Long = 0

    /**
     * Field order matters: triggerPrefs must be assigned before loadTriggeredActions reads it, and
     * pendingEventCount and eventQueue must exist before registerEventSubscribers lets a closed
     * event drain the queue.
     */
    init {
        minTriggerIntervalSeconds = configurationProvider.triggerActionMinimumTimeIntervalInSeconds
        triggerPrefs = context.getSharedPreferences(
            "com.appboy.storage.triggers.actions" + getCacheFileSuffix(context, userId, apiKey),
            Context.MODE_PRIVATE
        )
        actionStore = ActionStoreImpl(context, apiKey)
        triggerRules = TriggerRulesImpl(context, userId, apiKey)
        triggeredActions = loadTriggeredActions()
        pendingEventCount = AtomicInteger(0)
        eventQueue = ArrayDeque<TriggerEvent>()

        registerEventSubscribers()
    }

    private fun registerEventSubscribers() {
        BrazeLogger.brazelog(TAG, BrazeLogger.Priority.V) { "Subscribing to in-app message open and close events." }

        // Opened and closed events act as a counter of in-app messages on screen. The queue drains
        // only when it is back to zero, so each close retries the drain.
        internalEventPublisher.subscribeToEvent({ _: InAppMessageOpenedEvent ->
            pendingEventCount.incrementAndGet()
        }, InAppMessageOpenedEvent::class.java)

        internalEventPublisher.subscribeToEvent({ _: InAppMessageClosedEvent ->
            pendingEventCount.decrementAndGet()
            drainEventQueue()
        }, InAppMessageClosedEvent::class.java)
    }

    override fun handleFailedAction(triggerEvent: TriggerEvent, failedAction: TriggeredAction) {
        BrazeLogger.brazelog(TAG) {
            "Trigger manager received failed triggered action with id: <${failedAction.id}>. " +
                "Will attempt to perform fallback triggered actions, if present."
        }

        // Check for a fallback action
        val actionChain = failedAction.actionChain
        if (actionChain == null) {
            BrazeLogger.brazelog(TAG) { "Triggered action has no action chain. Not performing any fallback action." }
            return
        }
        val nextAction = actionChain.getNextAction()

        // Check if we have a fallback action
        if (nextAction == null) {
            BrazeLogger.brazelog(TAG) { "No fallback action available. Doing nothing." }
            return
        }

        nextAction.actionChain = actionChain

        nextAction.actionChain = actionStore.getActionChain(nextAction)

        // Compute expiration and display delay for the fallback action
        val timeoutMillis = triggerEvent.timestamp
        val (expirationTimeMs, delayMs) = nextAction.displayTiming.let {
            Pair(it.expirationMillis, TimeUnit.SECONDS.toMillis(it.delaySeconds))
        }
        // Example: event timestamp 1,000,000 ms and expirationMillis 5,000 give 1,005,000. With no
        // expiration and a 10 s delay: 1,000,000 + 10,000 + 30,000 = 1,040,000.
        val expiryTime = if (expirationTimeMs != -1L) {
            // Expiration is relative to the trigger event's timestamp
            expirationTimeMs + timeoutMillis
        } else {
            // Expiration time was not set, so use a default timeout
            timeoutMillis + delayMs + DEFAULT_TIMEOUT_MILLIS
        }
        // If the timeout expired, don't perform the action
        if (expiryTime < nowInMilliseconds()) {
            BrazeLogger.brazelog(TAG) { "Fallback trigger has expired. Trigger id: ${nextAction.id}" }
            logTriggerFailure(brazeManager, nextAction.id, InAppMessageFailureType.INTERNAL_TIMEOUT_EXCEEDED)

            // Assume the fallback action is also expired and move to the next
            handleFailedAction(triggerEvent, nextAction)
            return
        }

        // Perform the action after whatever remains of its delay
        val adjustedDelay = max(0L, delayMs + timeoutMillis - nowInMilliseconds())
        BrazeLogger.brazelog(TAG) {
            "Performing fallback triggered action with id: <${nextAction.id}> with a delay: $adjustedDelay ms"
        }
        BrazeCoroutineScope.launchDelayed(adjustedDelay) {
            nextAction.perform(
                appContext,
                internalEventPublisher,
                triggerEvent,
                expiryTime,
            )
        }
    }

    /**
     * Processes a new trigger event by scheduling the best matching triggered action, if any.
     */
    fun processTriggerEvent(triggerEvent: TriggerEvent) {
        BrazeLogger.brazelog(TAG) { "New incoming <${triggerEvent.type}>. Searching for matching triggers." }
        val bestMatch = findBestTriggeredAction(triggerEvent)
        if (bestMatch != null) {
            scheduleTriggeredAction(triggerEvent, bestMatch)
            return
        }
        val eventType = triggerEvent.type

        // If this is a significant event type, dispatch that we failed to match a trigger
        when (eventType) {
            "open", "custom_event", "purchase" -> {
                // type matched a non-null literal above, so the !! cannot throw.
                brazelog { "No action found for ${triggerEvent.type} event, publishing NoMatchingTriggerEvent" }
                externalEventPublisher.publish(
                    NoMatchingTriggerEvent(triggerEvent.type!!),
                    NoMatchingTriggerEvent::class.java,
                )
            }
            else -> {}
        }
    }

    /**
     * Returns the best [TriggeredAction] for the input [event] or null if one does not exist.
     * As an optimization, also records all other matching actions as a chain on the returned action
     * for use once the most significant action has been executed.
     */
    fun findBestTriggeredAction(
        event: TriggerEvent,
    ): TriggeredAction? {
        triggerLock.withLock {
            var bestActionPriority = Int.MIN_VALUE
            var bestAction: TriggeredAction? = null
            val fallbacks = ArrayList<TriggeredAction>()
            // Iteration is under triggerLock, so replaceTriggeredActions cannot clear the map
            // mid-loop.
            triggeredActions.values.forEach { action ->
                if (action.matchesTriggerEvent(event) && triggerRulesPublic.isEligible(action) &&
                    isMinimumIntervalMet(
                        event,
                        action,
                        lastDisplayTimePublic,
                        minTriggerIntervalSeconds,
                    )
                ) {
                    BrazeLogger.brazelog(TAG) {
                        "Found potential triggered action for incoming trigger event. Action id ${action.id}."
                    }
                    val priority = action.displayTiming.priority
                    // Select the best available action by priority
                    if (priority > bestActionPriority) {
                        bestAction = action
                        bestActionPriority = priority
                    }
                    // Collect all matching actions as fallbacks
                    fallbacks.add(action)
                }
            }
            val matched = bestAction
            if (matched == null) {
                BrazeLogger.brazelog(TAG) { "Failed to match triggered action for incoming <${event.type}>." }
                return null
            }

            // Remove the best action from the list of fallbacks
            fallbacks.remove(matched)
            // Save the fallback actions in a chain on the new best action
            matched.actionChain = ActionChain(fallbacks)

            BrazeLogger.brazelog(TAG) {
                """
     Found best triggered action for incoming trigger event ${event.brazeEvent?.let { it.forJsonPut().getPrettyPrintedString() } ?: ""}.
     Matched Action id: ${matched.id}.
                """.trimIndent()
            }
            return matched
        }
    }

    /**
     * Returns the last display time.
     */
    val lastDisplayTimePublic: Long
        get() = lastDisplayTime

    /**
     * Returns the event queue.
     */
    val eventQueuePublic: Queue<TriggerEvent>
        get() = eventQueue

    /**
     * Returns the trigger rules.
     */
    val triggerRulesPublic: TriggerRules
        get() = triggerRules

    /**
     * Returns the trigger prefs.
     */
    val triggerPrefsPublic: SharedPreferences
        get() = triggerPrefs

    /**
     * Loads triggered actions from persisted data. These actions can be retrieved via
     * [triggeredActions].
     *
     * @return A map of [TriggeredAction] objects keyed by their id.
     * In case of deserialization errors, the actions loaded so far are returned.
     */
    @Suppress("TooGenericExceptionCaught")
    fun loadTriggeredActions(): MutableMap<String, TriggeredAction> {
        val triggeredActions = LinkedHashMap<String, TriggeredAction>()
        val triggerPrefsKeys = triggerPrefs.all
        if (triggerPrefsKeys == null || triggerPrefsKeys.isEmpty()) {
            return triggeredActions
        }
        // Copies the keys so the loop does not iterate the map returned by triggerPrefs.all.
        val keys = triggerPrefsKeys.keys.toSet()
        // A single try around the loop means the first bad entry stops loading; actions parsed
        // before it are still returned.
        try {
            for (actionId in keys) {
                val triggeredActionString = triggerPrefs.getString(actionId, null)
                if (triggeredActionString.isNullOrBlank()) {
                    BrazeLogger.brazelog(TAG, BrazeLogger.Priority.W) {
                        "Received null or blank serialized triggered action string for action id $actionId " +
                            "from shared preferences. Not parsing."
                    }
                    continue
                }
                // A null result from the factory skips only that entry.
                val triggeredAction = TriggeredActionFactory.createTriggeredAction(
                    JSONObject(triggeredActionString),
                    brazeManager,
                ) ?: continue
                BrazeLogger.brazelog(TAG) {
                    "Retrieving templated triggered action id ${triggeredAction.id} from local storage."
                }
                triggeredActions[triggeredAction.id] = triggeredAction
            }
        } catch (e: Exception) {
            // Catches JSONExceptions and triggered action deserialization exceptions
            BrazeLogger.brazelog(TAG, BrazeLogger.Priority.E, e) {
                "Encountered unexpected exception while parsing stored triggered actions."
            }
        }
        return triggeredActions
    }

    /**
     * Clears the current event queue and processes each event that
     * has occurred since the last call to this method.
     * Nothing is processed while an in-app message is still open.
     */
    fun drainEventQueue() {
        // eventLock must be reentrant because enqueueTriggerEvent calls this while already holding
        // it. Lock order is eventLock then triggerLock, since processTriggerEvent takes
        // triggerLock inside findBestTriggeredAction.
        eventLock.withLock {
            // If we have pending events, wait until they're drained before processing the queue
            if (getPendingEventCount().get() > 0) {
                return
            }

            BrazeLogger.brazelog(TAG) { "Processing the trigger event queue." }
            while (eventQueuePublic.isNotEmpty()) {
                // The queue is only touched under eventLock and was just checked non-empty, so
                // poll yields an event here.
                val event = eventQueuePublic.poll() ?: continue
                processTriggerEvent(event)
            }
        }
    }

    /**
     * Schedules a triggered action to be performed after its display delay.
     */
    fun scheduleTriggeredAction(
        event: TriggerEvent,
        action: TriggeredAction,
    ) {
        // Replaces any chain set by findBestTriggeredAction with the one from actionStore.
        action.actionChain = actionStore.getActionChain(action)

        // Unlike the fallback path, no default timeout is applied here; -1 is passed through to
        // perform.
        val expirationTimestamp = action.displayTiming.let { timing ->
            if (timing.expirationMillis != -1L) {
                // Expiration is relative to the trigger event's timestamp
                event.timestamp + timing.expirationMillis
            } else {
                -1L
            }
        }

        // Perform the action once its display delay has passed
        val delayMs = TimeUnit.SECONDS.toMillis(action.displayTiming.delaySeconds)
        BrazeCoroutineScope.launchDelayed(delayMs) {
            BrazeLogger.brazelog(TAG) { "Performing triggered action after a delay of $delayMs ms." }
            action.perform(
                appContext,
                internalEventPublisher,
                event,
                expirationTimestamp,
            )
        }
    }

    /**
     * Returns the live counter, not a snapshot; changes to it affect draining.
     */
    fun getPendingEventCount() = pendingEventCount

    /**
     * Caches the timestamp of the most recent triggered action.
     */
    override fun setLastDisplayTime(lastDisplayTime: Long) {
        // Volatile so the value is visible to findBestTriggeredAction on other threads;
        // isMinimumIntervalMet treats it as seconds.
        this.lastDisplayTime = lastDisplayTime
    }

    /**
     * Clears the internal store of triggered actions and replaces it with the actions in the input List
     * of [TriggeredAction] objects.
     */
    override fun replaceTriggeredActions(triggeredActions: List<TriggeredAction>) {
        // Check if the sync should be triggered
        val syntheticEvent = SyntheticTriggerEvent()
        var syncTriggered = false

        // To avoid deserialization/serialization issues,
        // we hold the lock for the entire set of operations.
        triggerLock.withLock {
            this.triggeredActions.clear()
            // Clearing the editor drops every stored action, so actions absent from the new list
            // do not survive a reload. apply writes asynchronously.
            val triggeredActionsEdit = triggerPrefsPublic.edit().clear()
            BrazeLogger.brazelog(TAG) { "Registering ${triggeredActions.size} new triggered actions." }
            triggeredActions.forEach { triggeredAction ->
                BrazeLogger.brazelog(TAG) { "Registering triggered action id ${triggeredAction.id}" }
                this.triggeredActions[triggeredAction.id] = triggeredAction
                triggeredActionsEdit.putString(triggeredAction.id, triggeredAction.forJsonPut().toString())
                // Any one new action matching the synthetic event is enough to enqueue it once.
                if (triggeredAction.matchesTriggerEvent(syntheticEvent)) {
                    syncTriggered = true
                }
            }
            triggeredActionsEdit.apply()
        }

        // Runs after triggerLock is released, so enqueueTriggerEvent below never takes eventLock
        // while triggerLock is held, keeping the eventLock-then-triggerLock order.
        triggerRulesPublic.replaceTriggeredActions(triggeredActions)
        actionStore.updateActions(triggeredActions)
        if (syncTriggered) {
            BrazeLogger.brazelog(TAG, BrazeLogger.Priority.I) {
                "A new triggered action matches the synthetic trigger event. Enqueueing the synthetic event."
            }
            // Synthetic events skip the minimum interval check, so a matching action is limited
            // only by eligibility and the open-message count.
            enqueueTriggerEvent(syntheticEvent)
        } else {
            BrazeLogger.brazelog(TAG) { "No new triggered action matches the synthetic trigger event." }
        }
    }

    override fun enqueueTriggerEvent(triggerEvent: TriggerEvent) {
        eventLock.withLock {
            eventQueuePublic.add(triggerEvent)
            // While a message is open the event stays queued until the closed-event subscriber
            // drains it.
            if (getPendingEventCount().get() == 0) {
                drainEventQueue()
            }
        }
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(TriggerManager::class.java)

        /**
         * The default timeout for triggered actions.
         * This is used if the expiration timestamp on an action is not set.
         */
        private const val DEFAULT_TIMEOUT_MILLIS = 30000L

        /**
         * Utility function to check whether the minimum display interval between automatically triggered in-app messages has passed.
         */
        @JvmStatic
        fun isMinimumIntervalMet(
            triggerEvent: TriggerEvent,
            action: TriggeredAction,
            lastDisplayTime: Long,
            minSecondsIntervalBetweenActions: Long,
        ): Boolean {
            // Synthetic events should not be rate limited
            if (triggerEvent is SyntheticTriggerEvent) {
                BrazeLogger.brazelog(TAG) { "Ignoring minimum time interval for synthetic trigger event." }
                return true
            }
            // All values here are seconds, so lastDisplayTime must be in seconds too. Example:
            // last display 1000, minimum 30, now 1020. A 5 s delay gives 1025 < 1030, so false; a
            // 10 s delay gives 1030, so true.
            val currentTimeSeconds = nowInSeconds()
            val actionDisplayTime = currentTimeSeconds + action.displayTiming.delaySeconds
            val override = action.displayTiming.minimumIntervalOverride
            val nextViableDisplayTime: Long
            // -1 means no per-action override; any other value, including 0, replaces the
            // configured minimum.
            if (override != -1) {
                BrazeLogger.brazelog(TAG) { "Using override minimum display interval: $override" }
                nextViableDisplayTime = lastDisplayTime + override
            } else {
                nextViableDisplayTime = lastDisplayTime + minSecondsIntervalBetweenActions
            }
            // Does the system have enough elapsed time to display the given trigger?
            if (actionDisplayTime >= nextViableDisplayTime) {
                BrazeLogger.brazelog(TAG, BrazeLogger.Priority.I) {
                    "Minimum time interval requirement met for matched trigger. Action display time: " +
                        "$actionDisplayTime . Next viable display time: $nextViableDisplayTime"
                }
                return true
            }
            BrazeLogger.brazelog(TAG, BrazeLogger.Priority.I) {
                "Minimum time interval requirement and triggered action override time interval requirement of " +
                    "$minSecondsIntervalBetweenActions not met for matched trigger. Returning null. " +
                    "Next viable display time: $nextViableDisplayTime. Action display time: $actionDisplayTime"
            }
            return false
        }

        /**
         * Utility function to log a trigger failure return.
         */
        @JvmStatic
        fun logTriggerFailure(
            brazeManager: BrazeManager,
            triggerAnalyticsId: String,
            inAppMessageFailureType: InAppMessageFailureType,
        ) {
            BrazeLogger.brazelog(TAG, BrazeLogger.Priority.I) { "Trigger internal timeout exceeded. Attempting to log trigger failure: $inAppMessageFailureType" }
            // Blank ids are not logged.
            if (triggerAnalyticsId.isBlank()) {
                BrazeLogger.brazelog(TAG) { "Trigger ID is blank. Not logging trigger failure: $inAppMessageFailureType" }
                return
            }
            // Nothing is logged when the factory returns null.
            val brazeActionEvent = BrazeActionEventFactory.createTriggerFailureEvent(triggerAnalyticsId, inAppMessageFailureType) ?: return
            brazeManager.logBrazeActionEvent(brazeActionEvent)
        }
    }
}
