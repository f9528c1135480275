package com.syvizo.lockframework.core.util

import com.syvizo.lockframework.model.DKDevice

/**
 * DigitalKeyManager supplies the implementation; from and to map between DKDeviceWrapper and
 * DKDevice.
 */
interface DKDeviceConversion {
    /**
     * Converts a DKDevice (e.g. as it comes from LockFramework, if TRFramework implementation) to be
     * compliant with what the consumer expects.
     */
    fun from(externalDevice: DKDeviceWrapper): DKDevice

    /**
     * Converts a DKDevice (as used by the consumer) to be compatible with the LockFramework's DKDevice
     * (to be consumed in the Digital Key LockFramework's API).
     */
    fun to(device: DKDevice): DKDeviceWrapper
}
