/*
 * Holds optional sync flags for a user and serializes only the values that are set into a
 * JSONObject. Builder collects the user id, the feed and trigger flags and the outbound config
 * params, and build passes them to the private constructor. withFeed and withTriggers set their
 * flags to true, while the set methods also accept false or null. isEmpty works on the serialized
 * JSON, so an empty user id counts as missing.
 */
package app

import com.braze.models.IPutIntoJson
import org.json.JSONObject

class UserSyncConfig private constructor(
    private val userId: String?,
    private val respondWithFeed: Boolean?,
    private val respondWithTriggers: Boolean?,
    private val outboundConfigParams: OutboundConfigParams?
) : IPutIntoJson<JSONObject>, EmptyCheckable {

    override fun isEmpty(): Boolean {
        val json = forJsonPut()
        // Example: a userId of "a" alone gives {"user_id":"a"}, with length 1, so it is empty. A
        // feed flag of false alone gives length 1 without user_id, so it is not empty.
        if (json.length() == 0) {
            return true
        }
        // Without feed or trigger flags, the outbound config params decide whether this is empty
        if (respondWithFeed == null && respondWithTriggers == null && outboundConfigParams != null) {
            return outboundConfigParams.isEmpty()
        }
        // If we only have the user id, we should consider this empty
        return json.length() == 1 && json.has("user_id")
    }

    override fun forJsonPut(): JSONObject {
        val jsonObject = JSONObject()
        // An empty string is skipped, which matches hasUserId.
        if (userId?.isNotEmpty() == true) {
            jsonObject.put("user_id", userId)
        }
        respondWithFeed?.let {
            jsonObject.put(
                "feed",
                it
            )
        }
        respondWithTriggers?.let {
            jsonObject.put(
                "triggers",
                it
            )
        }
        // The params are nested under "config" as their own JSON object.
        outboundConfigParams?.let {
            jsonObject.put(
                "config",
                it.forJsonPut()
            )
        }
        return jsonObject
    }

    fun hasOutboundConfigParams(): Boolean {
        return outboundConfigParams != null
    }

    fun hasRespondWithFeed(): Boolean {
        return respondWithFeed != null
    }

    fun hasRespondWithTriggers(): Boolean {
        return respondWithTriggers != null
    }

    fun hasUserId(): Boolean {
        return !userId.isNullOrEmpty()
    }

    class Builder(
        private var userId: String? = null,
        private var respondWithFeed: Boolean? = null,
        private var respondWithTriggers: Boolean? = null,
        private var outboundConfigParams: OutboundConfigParams? = null
    ) {

        fun withUserId(userId: String?) = also { setUserId(userId) }

        fun withOutboundConfigParams(outboundConfigParams: OutboundConfigParams) =
            also { setOutboundConfigParams(outboundConfigParams) }

        fun withFeed() = also { setFeed(true) }

        fun withTriggers() = also { setTriggers(true) }

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun setFeed(respondWithFeed: Boolean?) {
            this.respondWithFeed = respondWithFeed
        }

        fun setTriggers(respondWithTriggers: Boolean?) {
            this.respondWithTriggers = respondWithTriggers
        }

        fun setOutboundConfigParams(outboundConfigParams: OutboundConfigParams?) {
            this.outboundConfigParams = outboundConfigParams
        }

        fun build(): UserSyncConfig {
            return UserSyncConfig(userId, respondWithFeed, respondWithTriggers, outboundConfigParams)
        }
    }
}
