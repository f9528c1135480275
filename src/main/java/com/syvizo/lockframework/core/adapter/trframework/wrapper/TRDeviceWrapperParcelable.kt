/*
 * Writes a TRDeviceWrapper to an Android Parcel and reads it back in Parceler's id-tracking
 * format. The first time an object appears, its id is written followed by the wrapped TRDevice as
 * a Parcelable; later appearances write only the id. read takes the id first, returns the instance
 * already stored for a known id, and otherwise rebuilds the wrapper from the parcelled TRDevice.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import android.os.Parcel
import android.os.Parcelable
import com.brivono.fs.trframework.TRDevice
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TRDeviceWrapper$$Parcelable` : Parcelable, ParcelWrapper<TRDeviceWrapper> {

    constructor(wrapper: TRDeviceWrapper) {
        this.wrapper = wrapper
    }

    private lateinit var wrapper: TRDeviceWrapper

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `TRDeviceWrapper$$Parcelable`.write(wrapper, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): TRDeviceWrapper = wrapper

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TRDeviceWrapper$$Parcelable`> = object : Parcelable.Creator<`TRDeviceWrapper$$Parcelable`> {
            // Each top-level read starts a fresh IdentityCollection, so ids resolve only within
            // one parcel.
            override fun createFromParcel(parcel: Parcel): `TRDeviceWrapper$$Parcelable` = `TRDeviceWrapper$$Parcelable`(`TRDeviceWrapper$$Parcelable`.read(parcel, IdentityCollection()))
            override fun newArray(size: Int): Array<`TRDeviceWrapper$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): TRDeviceWrapper {
            var __id: Int = parcel.readInt()
            return if (identityCollection.containsKey(__id)) {
                // A reserved but unfilled id means this wrapper is referenced while it is still
                // being built.
                if (identityCollection.isReserved(__id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                identityCollection.get(__id) as TRDeviceWrapper
            } else {
                // Reserving before reading the TRDevice lets a nested reference back to this
                // wrapper be detected as a loop.
                val __reservedId: Int = identityCollection.reserve()
                // This class's own class loader is used to resolve the parcelled TRDevice class.
                val instance: TRDevice? = parcel.readParcelable<TRDevice>(`TRDeviceWrapper$$Parcelable`::class.java.classLoader)
                // A null TRDevice in the parcel fails here with NullPointerException.
                val deserialized1: TRDeviceWrapper = TRDeviceWrapper(instance!!)
                identityCollection.put(__reservedId, deserialized1)
                identityCollection.put(__id, deserialized1)
                deserialized1
            }
        }

        @JvmStatic
        fun write(`object`: TRDeviceWrapper, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            var __id: Int = identityCollection.getKey(`object`)
            // A key of -1 means this wrapper has not been written yet in this parcel.
            if (__id != -1) {
                parcel.writeInt(__id)
            } else {
                __id = identityCollection.put(`object`)
                parcel.writeInt(__id)
                parcel.writeParcelable(`object`.unwrap(), flags)
            }
        }
    }
}
