package com.syvizo.lockframework.core.util

import android.preference.PreferenceManager
import android.util.Base64
import com.syvizo.lockframework.LockFramework
import java.security.SecureRandom

object TRFrameworkUtil {

    @JvmStatic
    fun createFrameworkPassword(deviceId: String): String {
        Logger.d("TRFrameworkUtil", "createFrameworkPassword> ")
        // The result is deterministic: the same deviceId always gives the same string.
        return Base64.encodeToString(deviceId.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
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
            // A blank stored value is treated as absent and replaced.
            return if (initPassword == null || initPassword.isBlank()) {
                // 32 random bytes encode to 43 Base64 characters without padding.
                val randomBytes = ByteArray(32)
                SecureRandom().nextBytes(randomBytes)
                val newPassword: String = Base64.encodeToString(randomBytes, Base64.NO_PADDING or Base64.NO_WRAP)
                prefs.edit().putString("TRFRAMEWORK_INIT_PASSWORD", newPassword).apply()
                newPassword
            } else {
                initPassword
            }
        }
        // Without an application context, nothing is read or created.
        return null
    }
}
