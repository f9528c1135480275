/*
 * Builds the event for a clicked push action button: the factory puts the campaign and action ids
 * under "cid" and "a", while the action type only sets the none flag.
 */
package app

import org.json.JSONObject

/**
 * Event logged when a push action button is clicked.
 */
class PushActionButtonEvent private constructor(
    eventType: EventType,
    eventData: JSONObject,
    actionType: String
) : BaseEvent(eventType, eventData) {
    /**
     * Only the exact string "ab_none" makes this true; the action type itself is never written
     * into the event data.
     */
    private val isNoneAction: Boolean = actionType == "ab_none"

    fun isNone(): Boolean {
        return isNoneAction
    }

    companion object Factory {
        @JvmStatic
        fun create(campaignId: String, actionId: String, actionType: String): BrazeActionEvent {
            val eventData = JSONObject().apply {
                put("cid", campaignId)
                put("a", actionId)
            }
            return PushActionButtonEvent(EventType.PUSH_ACTION_BUTTON_CLICKED, eventData, actionType)
        }
    }
}
