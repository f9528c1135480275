/*
 * Registers the device for ADM messages unless a registration id is already stored, and reports
 * whether ADM can be used. registerAdm asks the IRegistrationDataProvider for an id. If one
 * exists, it writes the same id back and stops. Otherwise it starts registration only if ADM
 * reports support.
 */
package app

import android.content.Context
import com.amazon.device.messaging.ADM
import com.amazon.device.messaging.development.ADMManifest
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

/**
 * Used to register device with the Amazon device messaging server for ADM messages.
 */
class AdmRegistrationManager internal constructor(
    private val context: Context,
    private val admRegistrationDataProvider: IRegistrationDataProvider
) {
    /**
     * Registers the device with the ADM servers for ADM messages.
     */
    fun registerAdm() {
        // Any non-null id counts as registered, so nothing is sent to the ADM servers in that
        // case.
        if (admRegistrationDataProvider.getRegistrationId() != null) {
            brazelog(BrazeLogger.Priority.I) {
                "The device is already registered with the ADM server and is eligible to receive ADM messages." +
                    "ADM registration id: ${admRegistrationDataProvider.getRegistrationId()}"
            }
            // Re-apply the stored registration id
            admRegistrationDataProvider.setRegistrationId(admRegistrationDataProvider.getRegistrationId())
            return
        }
        val serviceWrapper = ADM(context)
        // On unsupported devices the method returns without starting registration or logging
        // anything.
        if (serviceWrapper.isSupported) {
            brazelog(BrazeLogger.Priority.I) { "Registering ADM messaging services." }
            serviceWrapper.startRegister()
        }
    }

    companion object {

        @JvmStatic
        fun isAdmAvailable(context: Context): Boolean {
            // The && short-circuits, so ADMManifest is checked only after the ADM class has
            // loaded.
            return isAdmSupported() && isManifestValid(context)
        }

        private fun isAdmSupported(): Boolean {
            try {
                // Loading the class by name detects the ADM library at runtime, and any exception
                // means it is not available.
                Class.forName("com.amazon.device.messaging.ADM")
                return true
            } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.I) { "ADM classes not found. ADM is not available on this device." }
            }
            return false
        }

        private fun isManifestValid(context: Context): Boolean {
            try {
                ADMManifest.checkManifestAuthoredProperly(context)
                return true
            } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.I) { "Manifest not authored properly to support ADM: ${e.message}" }
            }
            return false
        }
    }
}
