package app

import com.braze.enums.DeviceKey
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.IPutIntoJson
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.getOptionalString
import org.json.JSONException
import org.json.JSONObject

/**
 * A [IPutIntoJson] container object for the user's device information, exported as a [JSONObject].
 *
 * @property androidVersion the Android version of the user's device
 * @property carrier the carrier of the user's device
 * @property model the model of the user's device
 * @property locale the locale of the user's device
 * @property timeZone the ID of the time zone of the user's device
 * @property resolution the resolution of the user's device
 * @property notificationsEnabled whether notifications are enabled on the device
 * @property backgroundRestricted whether or not the application is restricted from running in
 *                                the background on the user's device
 * @property googleAdvertisingId the user's Google Advertising ID, if available
 * @property adTrackingEnabled whether or not advertising tracking is enabled
 */
class DeviceInfo(
    private val configurationProvider: BrazeConfigurationProvider,
    private val androidVersion: String?,
    private val carrier: String?,
    private val model: String?,
    private val locale: String?,
    private val timeZone: String?,
    private val resolution: String?,
    private val notificationsEnabled: Boolean?,
    private val backgroundRestricted: Boolean?,
    private val googleAdvertisingId: String?,
    private val adTrackingEnabled: Boolean?
) : IPutIntoJson<JSONObject>, EmptyCheckable {
    /**
     * Builds the whole export each time; true when every value was null, blank where skipped, or
     * filtered out by the allowlist.
     */
    override val isEmpty: Boolean
        get() = forJsonPut().length() == 0

    /**
     * Check whether the notificationEnabled value was set in the exported device object.
     * @return true if it has the key for notifications_enabled
     */
    fun hasNotificationsEnabled(): Boolean {
        // Reads the filtered export, so this is false both when the value is null and when the
        // allowlist drops the key.
        return forJsonPut().has(DeviceKey.NOTIFICATIONS_ENABLED.key)
    }

    /**
     * A new object is built on every call, so allowlist changes take effect on the next export.
     */
    override fun forJsonPut(): JSONObject {
        val json = JSONObject()
        try {
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.ANDROID_VERSION, androidVersion)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.CARRIER, carrier)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.MODEL, model)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.RESOLUTION, resolution)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.LOCALE, locale)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.NOTIFICATIONS_ENABLED, notificationsEnabled)
            Factory.putDeviceValue(configurationProvider, json, DeviceKey.IS_BACKGROUND_RESTRICTED, backgroundRestricted)
            // Blank advertising IDs are left out rather than sent; other strings are exported as
            // given.
            if (!googleAdvertisingId.isNullOrBlank()) {
                Factory.putDeviceValue(configurationProvider, json, DeviceKey.GOOGLE_ADVERTISING_ID, googleAdvertisingId)
            }
            if (adTrackingEnabled != null) {
                Factory.putDeviceValue(configurationProvider, json, DeviceKey.AD_TRACKING_ENABLED, adTrackingEnabled)
            }
            // Same rule as the advertising ID: a blank time zone is left out rather than sent.
            if (!timeZone.isNullOrBlank()) {
                Factory.putDeviceValue(configurationProvider, json, DeviceKey.TIMEZONE, timeZone)
            }
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to create the device JSON export." }
        }
        return json
    }

    /**
     * Factory for creating [DeviceInfo] objects.
     */
    companion object Factory {
        /**
         * Creates a [DeviceInfo] object from its JSON export.
         */
        @JvmStatic
        fun fromJson(configurationProvider: BrazeConfigurationProvider, json: JSONObject): DeviceInfo {
            // Keys missing from the JSON leave the matching builder field null, which keeps them
            // out of a later export.
            val builder = Builder(configurationProvider)
            DeviceKey.values().forEach {
                val key = it.key
                when (it) {
                    DeviceKey.CARRIER -> builder.setCarrier(json.getOptionalString(key))
                    DeviceKey.MODEL -> builder.setModel(json.getOptionalString(key))
                    DeviceKey.LOCALE -> builder.setLocale(json.getOptionalString(key))
                    DeviceKey.TIMEZONE -> builder.setTimeZone(json.getOptionalString(key))
                    DeviceKey.RESOLUTION -> builder.setResolution(json.getOptionalString(key))
                    // Only set when the key exists; a non-boolean value reads as true here but as
                    // false for background restriction.
                    DeviceKey.NOTIFICATIONS_ENABLED ->
                        if (json.has(key)) {
                            builder.setNotificationsEnabled(json.optBoolean(key, true))
                        }
                    DeviceKey.ANDROID_VERSION -> builder.setAndroidVersion(json.getOptionalString(key))
                    DeviceKey.IS_BACKGROUND_RESTRICTED ->
                        if (json.has(key)) {
                            builder.setBackgroundRestricted(json.optBoolean(key, false))
                        }
                    DeviceKey.GOOGLE_ADVERTISING_ID -> builder.setGoogleAdvertisingId(json.getOptionalString(key))
                    DeviceKey.AD_TRACKING_ENABLED -> {
                        if (json.has(key)) {
                            // optBoolean without a fallback yields false for a non-boolean value,
                            // so this is never null.
                            val optionalValue: Boolean? = json.optBoolean(key)
                            builder.setAdTrackingEnabled(optionalValue)
                        }
                    }
                    else -> {}
                }
            }
            return builder.build()
        }

        /**
         * Puts a [DeviceKey] value into the [deviceExport] [JSONObject], as long as the [exportKey] passes
         * the allowList filter.
         */
        @Throws(JSONException::class)
        fun putDeviceValue(configurationProvider: BrazeConfigurationProvider, deviceExport: JSONObject, exportKey: DeviceKey, value: Any?) {
            // The allowlist only filters when enabled; with it disabled every key passes.
            if (configurationProvider.isDeviceObjectAllowlistEnabled &&
                configurationProvider.deviceObjectAllowlist.contains(exportKey).not()
            ) {
                brazelog(BrazeLogger.Priority.V) { "Device key $exportKey is not in the allowlist, skipping it." }
                return
            }
            // putOpt skips null values, so unset fields never appear as keys in the export.
            deviceExport.putOpt(exportKey.key, value)
        }
    }

    /**
     * All fields start null, and build() may be called again after further setters.
     */
    class Builder(private val configurationProvider: BrazeConfigurationProvider) {
        private var androidVersion: String? = null
        private var carrier: String? = null
        private var model: String? = null
        private var locale: String? = null
        private var timeZone: String? = null
        private var resolution: String? = null
        private var notificationsEnabled: Boolean? = null
        private var backgroundRestricted: Boolean? = null
        private var googleAdvertisingId: String? = null
        private var adTrackingEnabled: Boolean? = null
        fun setAndroidVersion(androidVersion: String?) = apply { this.androidVersion = androidVersion }
        fun setCarrier(carrier: String?) = apply { this.carrier = carrier }
        fun setModel(model: String?) = apply { this.model = model }
        fun setLocale(localeLanguageAndCountry: String?) = apply {
            locale = localeLanguageAndCountry
        }

        fun setTimeZone(timeZoneId: String?) = apply { timeZone = timeZoneId }
        fun setResolution(resolution: String?) = apply { this.resolution = resolution }
        fun setNotificationsEnabled(notificationsEnabled: Boolean?) = apply { this.notificationsEnabled = notificationsEnabled }
        fun setBackgroundRestricted(isBackgroundRestricted: Boolean?) = apply { backgroundRestricted = isBackgroundRestricted }
        fun setGoogleAdvertisingId(googleAdvertisingId: String?) = apply { this.googleAdvertisingId = googleAdvertisingId }
        fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean?) = apply { adTrackingEnabled = isAdTrackingEnabled }
        fun build() = DeviceInfo(configurationProvider, androidVersion, carrier, model, locale, timeZone, resolution, notificationsEnabled, backgroundRestricted, googleAdvertisingId, adTrackingEnabled)
    }
}
