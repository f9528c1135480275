package unnamed

import android.content.Context
import android.media.MediaDrm
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import java.math.BigInteger
import java.util.UUID

@StabilityInferred(parameters = 1)
class DeviceIdProvider {
    /**
     * Each UUID selects a MediaDrm scheme; the four getters differ only in which scheme is
     * queried.
     */
    fun getPrimaryDrmId(): String = getDrmDeviceId(UUID(
        -2129748144642739255L,
        8654423357094679310L
    ))

    fun getSecondaryDrmId(): String = getDrmDeviceId(UUID(
        1186680826959645954L,
        -5988876978535335093L
    ))

    fun getTertiaryDrmId(): String = getDrmDeviceId(UUID(
        -7348484286925749626L,
        -6083546864340672619L
    ))

    fun getQuaternaryDrmId(): String = getDrmDeviceId(UUID(
        -1301668207276963122L,
        -6645017420763422227L
    ))

    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE)
        // Only the random fallback is saved, so Android ID and MAC results are recomputed on every
        // call.
        var deviceId = prefs.getString("PREFS_DEVICE_ID", null) ?: ""
        // Try to get Android ID first
        if (deviceId.isEmpty()) {
            try {
                deviceId =
                    hashToHex(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            } catch (e: Exception) {
                // Fall through to the next source
            }
        }
        // If deviceId was not populated using Android ID, try getting MAC address
        if (deviceId.isEmpty()) {
            try {
                // A null MAC reaches hashToHex as null and yields "", letting the random fallback
                // run.
                deviceId = getMacAddress(context)?.replace(":", "").let { hashToHex(it) }
            } catch (e: Exception) {
                // Fall through to the random fallback
            }
        }
        // In the absence of android ID or MAC address, use random string and store in Shared Preferences
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "").let { hashToHex(it) }
            // commit() writes synchronously, so the stored id is on disk before it is returned.
            prefs.edit().putString("PREFS_DEVICE_ID", deviceId).commit()
        }

        return deviceId
    }

    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun hashToHex(input: String?): String {
        return when {
            // Hex of the input's bytes read as an unsigned number, e.g. "ab" gives "6162"; leading
            // zero digits are dropped.
            input.isNullOrEmpty() -> ""
            else -> String.format("%x", BigInteger(1, input.toByteArray()))
        }
    }

    /**
     * Any failure, such as an unsupported scheme, falls back to getDeviceId with the application
     * context.
     */
    private fun getDrmDeviceId(uuid: UUID) = try {
        val drm = MediaDrm(uuid)
        try {
            // Formatting the byte array throws, so the fallback id is the one the server already
            // holds for this device; it is kept as it is.
            String.format("%x", drm.getPropertyByteArray("deviceUniqueId"))
        } finally {
            drm.release()
        }
    } catch (exc: Exception) {
        getDeviceId(AppLifecycleState.getApplication())
    }

    private fun getMacAddress(context: Context): String? {
        return (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.connectionInfo
            ?.macAddress
    }
}
