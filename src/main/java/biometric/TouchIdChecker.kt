package biometric

import android.content.Context
import androidx.biometric.BiometricManager
import unnamed.AccountHelper
import unnamed.Analytics

/**
 * Whether sign-in can go through the fingerprint alert: the device can check a biometric, the
 * member turned fingerprint sign-in on, and credentials from an earlier sign-in are stored.
 */
object TouchIdChecker {
    fun isAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS &&
            Analytics.fingerprintLoginEnabled == true &&
            AccountHelper.getInstance().loadCe() != null
}
