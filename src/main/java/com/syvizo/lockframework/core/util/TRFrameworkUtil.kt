/*
 * Derives a per-device password by HMAC-SHA256 over the device id, keyed with a random secret
 * created once and kept in the default shared preferences. Both methods return null when
 * LockFramework has no application.
 */
package com.syvizo.lockframework.core.util

import android.preference.PreferenceManager
import android.util.Base64
import com.syvizo.lockframework.LockFramework
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object TRFrameworkUtil {

    @JvmStatic
    fun createFrameworkPassword(deviceId: String): String? {
        Logger.d("TRFrameworkUtil", "createFrameworkPassword> ")
        // Keyed with the stored init password: the same deviceId gives the same string on this install only.
        val secret = getOrCreateInitPassword() ?: return null
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        // The 32 MAC bytes become Base64 without padding or line breaks, giving 43 characters.
        return Base64.encodeToString(mac.doFinal(deviceId.toByteArray()), Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Returns the stored TRFramework initial password, or generates and stores it once.
     */
    @JvmStatic
    fun getOrCreateInitPassword(): String? {
        Logger.d("TRFrameworkUtil", "orCreateInitPassword> ")

        val context = LockFramework.instance.getApplication()
        context?.let {
            val prefs = PreferenceManager.getDefaultSharedPreferences(it)
            val initPassword: String? = prefs.getString("TRFRAMEWORK_INIT_PASSWORD", null)
            // A blank stored value counts as absent and is replaced with a fresh secret.
            return if (initPassword == null || initPassword.isBlank()) {
                val randomBytes = ByteArray(32)
                SecureRandom().nextBytes(randomBytes)
                val newPassword: String = Base64.encodeToString(randomBytes, Base64.NO_PADDING or Base64.NO_WRAP)
                // apply() writes to disk in the background, but the in-memory preferences already
                // hold the value for later reads.
                prefs.edit().putString("TRFRAMEWORK_INIT_PASSWORD", newPassword).apply()
                newPassword
            } else {
                initPassword
            }
        }
        // Reached only with no application, so no secret is read or created.
        return null
    }
}
