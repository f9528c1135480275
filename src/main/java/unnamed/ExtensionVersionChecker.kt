package unnamed

import android.util.Log
import androidx.window.extensions.WindowExtensionsProvider

/**
 * Utility class for checking the vendor API level of the window extensions.
 */
public object ExtensionVersionChecker {
    private val TAG: String? = ExtensionVersionChecker::class.simpleName

    /** Returns the vendor API level, or 0 when the extensions are unavailable. */
    public fun getVendorApiLevel(): Int {
        // Each failure below means the extensions cannot be used, and all of them fall through to
        // 0.
        try {
            val extensions = WindowExtensionsProvider.getWindowExtensions()
            return extensions.vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            // Logging happens only at level LOG.
            if (ExtensionLog.level == LogLevel.LOG) {
                Log.d(TAG, "Embedding extension version not found")
            }
        } catch (e: UnsupportedOperationException) {
            if (ExtensionLog.level == LogLevel.LOG) {
                Log.d(TAG, "Stub Extension")
            }
        } catch (e: NullPointerException) {
            if (ExtensionLog.level == LogLevel.LOG) {
                Log.d(TAG, "Error with Extension implementation")
            }
        }
        return 0
    }
}
