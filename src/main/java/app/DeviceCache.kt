/*
 * Keeps the last device data the server accepted and reports what has changed since then. The
 * caller hands in the current device with setCachedDevice, and getCachedObject compares its JSON
 * fields with the stored JSON to build a DeviceInfo of the differing fields only. After a request
 * succeeds, updateCache folds the sent device into the stored JSON. Stored data lives in a private
 * SharedPreferences file per user and api key, while the current device is held only in memory.
 */
package app

import android.content.Context
import com.braze.enums.DeviceKey
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.areJsonObjectsEqual
import com.braze.support.getCacheFileSuffix
import com.braze.support.mergeJsonObjects
import org.json.JSONException
import org.json.JSONObject

/**
 * A [BaseCache] for storing device data given the user and api key.
 */
internal class DeviceCache(
    context: Context,
    userId: String? = null,
    apiKey: String? = null
) : BaseCache<DeviceInfo>() {

    private val configProvider = BrazeConfigurationProvider(context)

    /**
     * Set only by setCachedDevice; while null, getCachedObject finds no fields and builds a device
     * from an empty JSON object.
     */
    private var cachedDevice: DeviceInfo? = null

    /**
     * The file name joins the fixed prefix with a suffix computed from the context, user id and
     * api key, so different users or keys read separate caches.
     */
    private val prefs = context.getSharedPreferences(
        DEVICE_PREFERENCES_FILE_NAME_PREFIX + getCacheFileSuffix(context, userId, apiKey),
        Context.MODE_PRIVATE
    )

    override fun updateCache(outboundObject: DeviceInfo, isSuccessful: Boolean) {
        // only cache successful requests
        if (!isSuccessful) {
            return
        }
        try {
            // A missing or null stored entry starts from an empty object, and unparsable stored
            // JSON is caught below, leaving the stored value unchanged.
            val cachedJson = JSONObject(prefs.getString(CACHED_DEVICE, "{}") ?: "{}")
            val outboundJson = outboundObject.forJsonPut()
            val cacheEditor = prefs.edit()
            cacheEditor.putString(CACHED_DEVICE, mergeJsonObjects(cachedJson, outboundJson).toString())
            cacheEditor.apply()
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to update the cached device." }
        }
    }

    override fun getCachedObject(): DeviceInfo? {
        val cachedObject = cachedDevice?.forJsonPut()
        var cachedJson = JSONObject()
        try {
            cachedJson = JSONObject(prefs.getString(CACHED_DEVICE, "{}") ?: "{}")
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to read the cached device." }
        }

        // take the difference (delta) between the objects
        val jsonDiff = JSONObject()
        // Example: current {a:1, b:2} against stored {a:1, b:3} leaves {b:2}; keys present only in
        // the stored JSON are ignored.
        for (key in cachedObject?.keys() ?: emptyList<String>().iterator()) {
            val value = cachedObject?.opt(key)
            val cachedValue = cachedJson.opt(key)
            if (value == null) {
                continue
            }
            if (value is JSONObject) {
                try {
                    if (cachedValue != null && areJsonObjectsEqual(value, cachedValue as JSONObject)) continue
                    jsonDiff.put(key, value)
                } catch (e: JSONException) {
                    brazelog(BrazeLogger.Priority.E, e) { "Failed to compare a device field with the cache." }
                    // If a comparison fails, the whole current device is returned instead of a
                    // delta.
                    return cachedDevice
                }
            } else if (value != cachedValue) {
                try {
                    jsonDiff.put(key, value)
                } catch (e: JSONException) {
                    brazelog(BrazeLogger.Priority.E, e) { "Failed to add a changed device field." }
                    return cachedDevice
                }
            }
        }

        // an enabled notifications state that differs from the cache sends the full device
        return if (cachedObject != null && jsonDiff.optBoolean(DeviceKey.NOTIFICATIONS_ENABLED.key)) {
            brazelog(BrazeLogger.Priority.V) { "Notifications enabled state changed, sending the full device." }
            // Only a diff whose notifications-enabled value is true takes this branch; a change to
            // false stays in the delta.
            DeviceInfo.fromJson(configProvider, cachedObject)
        } else {
            DeviceInfo.fromJson(configProvider, jsonDiff)
        }
    }

    fun clearCache() {
        brazelog(BrazeLogger.Priority.V) { "Clearing the device cache." }
        // Only the stored JSON is erased while cachedDevice stays, so the next getCachedObject
        // reports every non-null field as changed.
        prefs.edit().clear().apply()
    }

    fun setCachedDevice(newDevice: DeviceInfo?) {
        cachedDevice = newDevice
    }

    companion object {
        private const val DEVICE_PREFERENCES_FILE_NAME_PREFIX = "com.appboy.storage.device_cache.v3"
        private const val CACHED_DEVICE = "cached_device"
    }
}
