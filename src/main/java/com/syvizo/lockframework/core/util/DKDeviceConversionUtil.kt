package com.syvizo.lockframework.core.util

import com.syvizo.lockframework.core.DigitalKeyManager
import com.syvizo.lockframework.core.dagger.LockFrameworkDagger
import com.syvizo.lockframework.model.DKDevice
import javax.inject.Inject

/**
 * Each call asks DigitalKeyManager for its current DKDeviceConversion, so nothing is cached here.
 */
class DKDeviceConversionUtil {

    @Inject
    internal lateinit var digitalKeyManager: DigitalKeyManager

    init {
        // Injection runs in the constructor, so the Dagger app component must be available before
        // this class is created.
        LockFrameworkDagger.appComponent.inject(this)
    }

    /**
     * Converts a DKDevice (e.g. as it comes from LockFramework, if TRFramework implementation) to be
     * compliant with what the consumer expects.
     */
    fun from(externalDevice: DKDeviceWrapper): DKDevice =
        digitalKeyManager.getDKDeviceConversion().from(externalDevice)

    /**
     * Converts a DKDevice (as used by the consumer) to be compatible with the LockFramework's DKDevice
     * (to be consumed in the Digital Key LockFramework's API).
     */
    fun to(device: DKDevice): DKDeviceWrapper = digitalKeyManager.getDKDeviceConversion().to(device)
}
