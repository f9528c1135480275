package com.syvizo.lockframework.core.callback

import com.syvizo.lockframework.model.DKDevice

/**
 * Interface to define how the library should handle discovery of lock resources.
 */
interface DigitalKeyScanListener {

    /**
     * Callback to indicate that locks have been discovered.
     */
    fun onLocksDiscovered(locks: List<DKDevice>)

    /**
     * Callback to indicate that unlock is in progress.
     */
    fun onUnlocking(device: DKDevice)

    /**
     * Callback to indicate that unlock is complete.
     */
    fun onUnlockComplete(device: DKDevice)

    /**
     * Callback to indicate that scanning for devices has started.
     */
    fun onScanningStarted()

    /**
     * Callback to indicate that scanning for devices has stopped.
     */
    fun onScanningStopped()
}
