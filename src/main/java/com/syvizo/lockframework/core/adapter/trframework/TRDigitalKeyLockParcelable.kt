/*
 * Writes a TRDigitalKeyLock to an Android Parcel and reads it back in Parceler's format. Each
 * object gets an integer id in an IdentityCollection. The first occurrence writes the id, then the
 * nested TRDeviceWrapper, then the status enum name; a repeat writes only the id. read consumes
 * the fields in exactly this order and resolves repeated ids to the already built instance.
 */
package com.syvizo.lockframework.core.adapter.trframework

import android.os.Parcel
import android.os.Parcelable
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDeviceWrapper
import com.syvizo.lockframework.core.adapter.trframework.wrapper.`TRDeviceWrapper$$Parcelable`
import com.syvizo.lockframework.model.DeviceStatus
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TRDigitalKeyLock$$Parcelable` : Parcelable, ParcelWrapper<TRDigitalKeyLock> {

    constructor(lock: TRDigitalKeyLock) {
        this.lock = lock
    }

    private lateinit var lock: TRDigitalKeyLock

    override fun describeContents(): Int = 0

    /**
     * A fresh IdentityCollection is used for each top-level write, so ids are shared only within
     * one parcel; createFromParcel does the same on the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `TRDigitalKeyLock$$Parcelable`.write(lock, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): TRDigitalKeyLock = lock

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TRDigitalKeyLock$$Parcelable`> = object : Parcelable.Creator<`TRDigitalKeyLock$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `TRDigitalKeyLock$$Parcelable` = `TRDigitalKeyLock$$Parcelable`(`TRDigitalKeyLock$$Parcelable`.read(parcel, IdentityCollection()))
            override fun newArray(size: Int): Array<`TRDigitalKeyLock$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): TRDigitalKeyLock {
            // The id always comes first; when it was seen before, no further fields follow for
            // this object.
            var __id: Int = parcel.readInt()
            if (identityCollection.containsKey(__id)) {
                // A reserved id means that object is still being constructed, so a reference to it
                // could not be resolved.
                if (identityCollection.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(__id) as TRDigitalKeyLock
                }
            } else {
                // The slot is reserved before the nested device is read, so a reference back to
                // this lock in the nested data is detected as a loop.
                val __reservedId: Int = identityCollection.reserve()
                val trDevice: TRDeviceWrapper? = `TRDeviceWrapper$$Parcelable`.read(parcel, identityCollection)
                // This read must follow the device read to match the write order; an unknown name
                // makes valueOf throw IllegalArgumentException.
                val _deviceStatus: DeviceStatus? = parcel.readString()?.let { DeviceStatus.valueOf(it) }
                // A null device or a null status string fails here with NullPointerException.
                val deserialized: TRDigitalKeyLock = TRDigitalKeyLock(trDevice!!, _deviceStatus!!)
                identityCollection.put(__reservedId, deserialized)
                // Both the reserved slot and the written id map to the finished object, so later
                // references to either resolve to it.
                identityCollection.put(__id, deserialized)
                return deserialized
            }
        }

        @JvmStatic
        fun write(`object`: TRDigitalKeyLock, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            var __id: Int = identityCollection.getKey(`object`)
            // A key of -1 means the object has not yet been written to this parcel.
            if (__id != -1) {
                parcel.writeInt(__id)
            } else {
                __id = identityCollection.put(`object`)
                parcel.writeInt(__id)
                `TRDeviceWrapper$$Parcelable`.write(`object`.trDevice, parcel, flags, identityCollection)
                parcel.writeString(`object`._deviceStatus.name)
            }
        }
    }


}
