package com.syvizo.lockframework.model

import java.time.LocalDateTime

/**
 * Properties are read-only; a status change comes back as a returned device from
 * updateDeviceStatus instead of a mutation.
 */
interface DKDevice {

    val isPublicLock: Boolean

    /* Lock device id. */
    val deviceId: String

    /* Lock serial number. */
    val deviceSerialNumber: String

    /* Lock Name. */
    val deviceName: String

    /* Access type. */
    val devicePermission: String

    /* Access description, i.e. Common Area */
    val devicePermissionDetail: String

    /* Owner name of the room. */
    val deviceOwnerName: String

    /* Last measured signal strength of the device. */
    val lastRSSI: Int

    /* Average signal strength of the device. */
    val averageRSSI: Int

    /* End of the access to the device, if any. */
    val accessEndDate: LocalDateTime?

    /* Status of the device. */
    val deviceStatus: DeviceStatus

    /* Type of the device. */
    val deviceType: DeviceType

    /* Permission id for specific device. */
    val permissionId: Long

    /**
     * Returns the device with its status updated to [status].
     */
    fun updateDeviceStatus(status: DeviceStatus): DKDevice
}
