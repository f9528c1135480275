/*
 * Implements DKDevice with defaults for every field except id and name. The init block always
 * overwrites those two, so the values passed in are discarded. Status changes return a copy made
 * through clone(), which calls the constructor again. Equality depends on the serial number alone.
 */
package com.syvizo.lockframework.core.adapter

import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.DeviceType
import java.time.LocalDateTime
import kotlin.random.Random

/**
 * Stand-in device created by the compat adapter.
 */
class DKDeviceCompat(
    override var deviceId: String,
    override var deviceName: String,
    override var deviceOwnerName: String = "DCAOTHF",
    override var deviceSerialNumber: String = "Serial ${Random.nextInt(1000)}",
    override val permissionId: Long = 1L,
    override var devicePermission: String = "ConfNum",
    override var devicePermissionDetail: String = "GNRNum",
    override var deviceType: DeviceType = DeviceType.PrivateDoor,
    override var deviceStatus: DeviceStatus = DeviceStatus.InRange,
    override var averageRSSI: Int = -85,
    override var lastRSSI: Int = -85,
    override var accessEndDate: LocalDateTime? = LocalDateTime.now()
) : DKDevice, Cloneable {

    init {
        // id and name are always replaced with random values
        deviceId = Random.nextInt(1000).toString()
        // The name is built from the fresh id, so an id of "42" gives the name "Room 42".
        deviceName = "Room $deviceId"
    }


    /**
     * The original object is not changed. Because clone() goes through the constructor, the copy
     * gets a new random id and name, and only then is its status set.
     */
    override fun updateDeviceStatus(status: DeviceStatus): DKDevice {
        val clone = clone() as DKDeviceCompat
        clone.deviceStatus = status
        return clone
    }


    /**
     * Only deviceSerialNumber is compared. Two devices with default serials are equal when the
     * random numbers match, for example when both are "Serial 7".
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else deviceSerialNumber == (other as DKDeviceCompat?)!!.deviceSerialNumber
    }


    /**
     * True for any type whose rawValue differs from PrivateDoor's, ignoring case.
     */
    override val isPublicLock: Boolean get() {
        return !(deviceType.rawValue.equals(DeviceType.PrivateDoor.rawValue, ignoreCase = true))
    }


    /**
     * All fields are passed in, but init still replaces deviceId and deviceName.
     */
    public override fun clone(): Any {
        return DKDeviceCompat(
            deviceId, deviceName, deviceOwnerName, deviceSerialNumber,
            permissionId, devicePermission, devicePermissionDetail,
            deviceType,
            deviceStatus, averageRSSI, lastRSSI, accessEndDate)
    }

}
