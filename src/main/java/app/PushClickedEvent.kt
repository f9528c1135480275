/*
 * Builds push-click events whose data carries only the campaign id under "cid", and reads that id
 * back from any BrazeActionEvent.
 */
package app

import org.json.JSONObject

/**
 * Event for push click actions.
 */
class PushClickedEvent private constructor(
    eventType: EventType,
    eventData: JSONObject
) : BaseEvent(eventType, eventData) {

    companion object {
        @JvmStatic
        fun createPushClicked(campaignId: String): PushClickedEvent {
            val eventData = JSONObject()
            eventData.put("cid", campaignId)
            return PushClickedEvent(EventType.PUSH_CLICKED, eventData)
        }

        @JvmStatic
        fun getCampaignId(event: BrazeActionEvent): String {
            // getString throws JSONException when the event has no "cid" entry.
            return event.eventData.getString("cid")
        }
    }
}
