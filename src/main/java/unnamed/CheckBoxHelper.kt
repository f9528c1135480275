package unnamed

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether the sign-in screen may offer fingerprint sign-in to a member who has not turned it on. */
object CheckBoxHelper {
    fun isTouchIdAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS && Analytics.fingerprintLoginEnabled != true
}
