package com.syvizo.lockframework.core.util

import com.brivono.fs.trframework.TRDevice

/**
 * Wraps a TRDevice into a DKDeviceWrapper data class.
 */
data class DKDeviceWrapper(
    val device: TRDevice
)
