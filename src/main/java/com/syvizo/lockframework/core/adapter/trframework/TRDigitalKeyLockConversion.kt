/*
 * Converts a generic DKDeviceWrapper into a TRDigitalKeyLock, and a TRDigitalKeyLock back into the
 * generic wrapper around its underlying instance.
 */
package com.syvizo.lockframework.core.adapter.trframework

import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDeviceWrapper
import com.syvizo.lockframework.core.util.DKDeviceConversion
import com.syvizo.lockframework.core.util.DKDeviceWrapper
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus

class TRDigitalKeyLockConversion : DKDeviceConversion {
    /**
     * Every converted device starts in the InRange status.
     */
    override fun from(externalDevice: DKDeviceWrapper): DKDevice = TRDigitalKeyLock(
        TRDeviceWrapper(externalDevice.device),
        DeviceStatus.InRange,
    )

    /**
     * The cast throws ClassCastException for any DKDevice that is not a TRDigitalKeyLock.
     */
    override fun to(device: DKDevice): DKDeviceWrapper = DKDeviceWrapper((device as TRDigitalKeyLock).trDevice.instance)
}
