/*
 * Wraps a TRDevice from the external framework so the rest of the code reads its fields through
 * plain getters. The same @ParcelProperty name on the constructor parameter and on unwrap ties
 * Parceler's write and read of the instance together.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import com.brivono.fs.trframework.TRDevice
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty
import unnamed.LevelOption

@LevelOption
@Parcel
class TRDeviceWrapper @ParcelConstructor constructor(@ParcelProperty("instance") val instance: TRDevice) {
    enum class TRDeviceConnectionStateWrapper {
        Disconnected,
        Connecting,
        Connected,
        Authenticating,
        Authenticated,
        AuthenticatingOther,
        AuthenticatedOther,
        Disconnecting,
        Tethered
    }

    fun getAccessCategory(): String = instance.accessCategory

    fun getAccessEndDate(): Long? = instance.accessEndDate

    fun getAverageRssiValue(): Int? = instance.averageRssiValue

    /**
     * The state is mapped by enum name, so TRDeviceConnectionStateWrapper must contain every state
     * name the framework returns; any other name makes valueOf throw IllegalArgumentException.
     */
    fun getConnectionState(): TRDeviceConnectionStateWrapper = TRDeviceConnectionStateWrapper.valueOf(instance.connectionState.name)

    fun getDeviceDescription(): String = instance.deviceDescription

    fun getDeviceName(): String = instance.deviceName

    fun getLastRssiValue(): Int? = instance.lastRssiValue

    fun getOwnerName(): String = instance.ownerName

    fun getPermissionDescription(): String = instance.permissionDescription

    fun getPermissionId(): Long = instance.permissionId

    fun getPermissionName(): String = instance.permissionName

    fun getSerialNumber(): String = instance.serialNumber

    override fun toString(): String = instance.toString()

    /**
     * This getter is what the parcel writer passes to writeParcelable.
     */
    @ParcelProperty("instance")
    fun unwrap(): TRDevice = instance
}
