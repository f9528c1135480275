/*
 * Converts between DKDevice and DKDeviceWrapper for the adapter. from() never reads its argument
 * and always builds a disabled DKDeviceCompat with empty text fields, an RSSI of -1 and
 * accessEndDate set to now. Its id and name still come out random because of the init block in
 * DKDeviceCompat.
 */
package com.syvizo.lockframework.core.adapter

import com.brivono.fs.trframework.TRDevice
import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyLock
import com.syvizo.lockframework.core.util.DKDeviceConversion
import com.syvizo.lockframework.core.util.DKDeviceWrapper
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.DeviceType
import java.time.LocalDateTime

class DKDeviceConversionCompat : DKDeviceConversion {
    /**
     * Each call returns a new device whose id and name differ from call to call.
     */
    override fun from(externalDevice: DKDeviceWrapper): DKDevice {
        val now = LocalDateTime.now()
        return DKDeviceCompat(
            "",
            "",
            "",
            "",
            1L,
            "",
            "",
            DeviceType.PrivateDoor,
            DeviceStatus.Disabled,
            -1,
            -1,
            now
        )
    }

    override fun to(device: DKDevice): DKDeviceWrapper {
        // A TRDigitalKeyLock gives its own device; any other DKDevice, such as one made by from(),
        // gives a new empty device.
        return DKDeviceWrapper((device  as? TRDigitalKeyLock)?.trDevice?.instance ?: TRDevice())
    }

}
