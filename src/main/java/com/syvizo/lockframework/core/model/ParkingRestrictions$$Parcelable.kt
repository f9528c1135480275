/*
 * Wraps a ParkingRestrictions so it can travel through an Android Parcel, with Parceler's
 * IdentityCollection ensuring each instance is written once and referred to by its identity number
 * afterwards. writeToParcel and CREATOR hand off to the static write and read, which must agree on
 * field order: identity, unlock window, unlock max, then the string list as a size followed by its
 * elements. Reading a parcel therefore needs a fresh IdentityCollection, just as writing one does.
 */
package com.syvizo.lockframework.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ParkingRestrictions$$Parcelable`(private val parkingRestrictions: ParkingRestrictions) : Parcelable, ParcelWrapper<ParkingRestrictions> {

    override fun getParcel(): ParkingRestrictions {
        return parkingRestrictions
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parkingRestrictions, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`ParkingRestrictions$$Parcelable`> = object : Parcelable.Creator<`ParkingRestrictions$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ParkingRestrictions$$Parcelable` {
                return `ParkingRestrictions$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ParkingRestrictions$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ParkingRestrictions {
            val identity = parcel.readInt()
            // A known identity means this instance was already read from the same parcel; a
            // reserved slot still being filled means reading is inside its own construction.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as ParkingRestrictions
            }
            // Reserve a slot first so that references back to this instance can be resolved while reading
            val reservation = identityMap.reserve()
            val restrictions = ParkingRestrictions()
            identityMap.put(reservation, restrictions)
            restrictions.parkingUnlockWindow = parcel.readInt()
            restrictions.parkingUnlockMax = parcel.readInt()
            // Write stores -1 for a null list, so any negative size restores null, while a size of
            // 0 gives an empty list.
            val size = parcel.readInt()
            val list: ArrayList<String?>?
            if (size < 0) {
                list = null
            } else {
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(parcel.readString())
                }
            }
            @Suppress("UNCHECKED_CAST")
            restrictions.parkingRestrictionProperty = list as List<String>?
            identityMap.put(identity, restrictions)
            return restrictions
        }

        @JvmStatic
        fun write(restrictions: ParkingRestrictions, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet written; otherwise only the identity goes
            // out, so a second reference to the same object costs one int.
            val identity = identityMap.getKey(restrictions)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put assigns the new identity that read later registers; the field writes below
            // follow the exact order read expects.
            parcel.writeInt(identityMap.put(restrictions))
            parcel.writeInt(restrictions.parkingUnlockWindow)
            parcel.writeInt(restrictions.parkingUnlockMax)
            val property = restrictions.parkingRestrictionProperty
            if (property == null) {
                // A negative size marks a null list
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(property.size)
            for (s in property) {
                parcel.writeString(s)
            }
        }
    }
}
