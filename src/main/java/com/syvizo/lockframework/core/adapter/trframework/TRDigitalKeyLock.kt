/*
 * Adapts a TRDeviceWrapper to the DKDevice interface. Every property except the status is read
 * through from the wrapped device on each access. The status lives in the immutable constructor
 * field and changes only by building a new instance in updateDeviceStatus. Equality and hashing
 * both use the serial number alone, so copies with different statuses still match. The class is
 * annotated for Parceler with bean serialization and a ParcelConstructor taking the wrapper and
 * the status.
 */
package com.syvizo.lockframework.core.adapter.trframework

import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDeviceWrapper
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.DeviceType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import unnamed.LevelOption

@LevelOption
@Parcel(Parcel.Serialization.BEAN)
open class TRDigitalKeyLock @ParcelConstructor constructor(val trDevice: TRDeviceWrapper,
                                                           val _deviceStatus: DeviceStatus) : DKDevice {

    companion object {
        @JvmStatic
        val PRIVATE_LOCK_GROUP_ID = "guest"
    }

    /**
     * Two locks are equal when their serial numbers match, whatever their status or other fields;
     * hashCode uses the same key, so the two stay consistent in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TRDigitalKeyLock

        if (deviceSerialNumber != other.deviceSerialNumber) return false

        return true
    }

    override val accessEndDate: LocalDateTime?
        get() {
            // A missing or non-positive end date means there is no end date
            val endDateMillis = trDevice.getAccessEndDate() ?: 0L
            // A null end date becomes 0 and yields null. A positive value such as 1000 is read as
            // epoch milliseconds and converted in the system default zone.
            return if (endDateMillis > 0L) {
                Instant.ofEpochMilli(endDateMillis)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
            } else
                null
        }
    /**
     * The !! throws NullPointerException when the wrapper reports no average RSSI; lastRSSI
     * behaves the same way.
     */
    override val averageRSSI: Int
        get() = trDevice.getAverageRssiValue()!!
    /**
     * deviceId is taken from the wrapped device's name, and deviceName from its description.
     */
    override val deviceId: String
        get() = trDevice.getDeviceName()
    override val deviceName: String
        get() = trDevice.getDeviceDescription()
    override val deviceOwnerName: String
        get() = trDevice.getOwnerName()
    override val devicePermission: String
        get() = trDevice.getPermissionName()
    override val devicePermissionDetail: String
        get() = trDevice.getPermissionDescription()
    override val deviceSerialNumber: String
        get() = trDevice.getSerialNumber()
    override val deviceStatus: DeviceStatus
        get() = _deviceStatus
    override val lastRSSI: Int
        get() = trDevice.getLastRssiValue()!!
    override val permissionId: Long
        get() = trDevice.getPermissionId()

    override fun hashCode() = deviceSerialNumber.hashCode()

    /**
     * This is computed once per instance from the access category, and falls back to
     * DeviceType.Other when the lookup yields null.
     */
    override val deviceType by lazy { DeviceType(trDevice.getAccessCategory()) ?: DeviceType.Other }

    /**
     * The comparison ignores case, and every type other than PrivateDoor, Other included, counts
     * as public.
     */
    override val isPublicLock: Boolean get() = !deviceType.rawValue.equals(DeviceType.PrivateDoor.rawValue,
                                                                             true)

    /**
     * The new instance shares the same trDevice and leaves this one unchanged; because equality
     * uses the serial, the copy equals the original.
     */
    override fun updateDeviceStatus(status: DeviceStatus): DKDevice {
        return TRDigitalKeyLock(trDevice, status)
    }

    /**
     * Every property is read here, so a null RSSI from the wrapper makes toString throw as well.
     */
    override fun toString(): String {
        return "TRDigitalKeyLock(_deviceStatus=$_deviceStatus, deviceId='$deviceId', deviceName='$deviceName', deviceOwnerName='$deviceOwnerName', deviceSerialNumber='$deviceSerialNumber', devicePermission='$devicePermission', permissionId='$permissionId', devicePermissionDetail='$devicePermissionDetail', deviceType=$deviceType, deviceStatus=$deviceStatus, averageRSSI=$averageRSSI, lastRSSI=$lastRSSI, accessEndDate=$accessEndDate)"
    }
}
