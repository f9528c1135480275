/*
 * Builds a request to the "data" endpoint under urlBase that carries device logs for the current
 * user. buildJson extends the base JSON with a one-element test_user_data array. That element
 * holds the log time, the user id when it is not blank, and the logs when there are any. The
 * response is only logged.
 */
package app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A request that sends device logs for the current test user.
 */
internal class DeviceLogRequest(
    urlBase: String,
    private val deviceLogs: List<String>,
    private val logCreationTime: Long,
    private var userId: String?
) : BaseRequest(ApiEndpoint("${urlBase}data")) {

    override fun getUserId(): String? {
        return userId
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override val enabled = true

    override fun isPayloadEmpty(): Boolean {
        // The request is empty only when there are no logs and the base payload is also empty.
        return deviceLogs.isEmpty() && super.isPayloadEmpty()
    }

    override fun buildJson(): JSONObject? {
        val jsonObject = super.buildJson() ?: return null
        try {
            val testUserData = JSONObject()
            testUserData.put("time", logCreationTime)
            // A null, empty or whitespace-only id is left out of the payload.
            if (!getUserId().isNullOrBlank()) {
                testUserData.put("user_id", getUserId())
            }
            if (deviceLogs.isNotEmpty()) {
                testUserData.put(
                    "device_logs",
                    JSONArray(deviceLogs)
                )
            }
            jsonObject.put("test_user_data", JSONArray().put(testUserData))
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to create device log request JSON." }
            return null
        }
        return jsonObject
    }

    override fun onResponse(
        internalPublisher: EventPublisher,
        externalPublisher: EventPublisher,
        apiResponse: ApiResponse?
    ) {
        brazelog { "Device log request completed." }
    }
}
