package unnamed

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Each check wraps the given context afresh with FingerprintManagerCompat and caches nothing.
 */
@StabilityInferred(parameters = 1)
object FingerprintSupport {
    /**
     * Returns whether any fingerprints are enrolled.
     */
    fun hasEnrolledFingerprints(context: Context): Boolean {
        val fi = FingerprintManagerCompat.from(context)
        return fi.hasEnrolledFingerprints()
    }

    /**
     * Returns whether the device has fingerprint hardware.
     */
    fun isHardwareDetected(context: Context): Boolean {
        val fi = FingerprintManagerCompat.from(context)
        return fi.isHardwareDetected
    }

    /**
     * Always reports SDK support.
     */
    fun isSdkSupported(): Boolean {
        return true
    }

    /**
     * Returns whether the device has fingerprint hardware and any
     * fingerprints are enrolled.
     */
    fun canUseFingerprint(context: Context): Boolean {
        // Short-circuits, so enrolment is not queried when no hardware is detected.
        return isHardwareDetected(context) &&
                hasEnrolledFingerprints(context)
    }

    /**
     * Returns the same constant as isSdkSupported.
     */
    fun isAlwaysSupported(): Boolean {
        return true
    }
}
