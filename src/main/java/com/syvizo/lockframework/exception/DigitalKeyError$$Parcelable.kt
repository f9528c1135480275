/*
 * Writes a DigitalKeyError into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an instance met twice in one pass is written once and afterwards
 * referred to by its id. writeToParcel and CREATOR each start a fresh collection and hand off to
 * the static write and read. Those two must handle the fields in the same order: exception,
 * errorMessage, errorCode.
 */
package com.syvizo.lockframework.exception

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DigitalKeyError$$Parcelable`(private val digitalKeyError: DigitalKeyError) : Parcelable, ParcelWrapper<DigitalKeyError> {
    override fun getParcel(): DigitalKeyError {
        return digitalKeyError;
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call means deduplication covers only this one write.
        write(digitalKeyError, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DigitalKeyError$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `DigitalKeyError$$Parcelable`
                    = `DigitalKeyError$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int): Array<`DigitalKeyError$$Parcelable`?> = arrayOfNulls(size)
        }

        /* Reads a DigitalKeyError from the parcel, reusing instances that were already read. */
        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection): DigitalKeyError {
            // The leading int is the instance id that write puts first, whether or not fields
            // follow it.
            val id: Int = parcel.readInt();
            if (repo.containsKey(id)) {
                // A known id that is still marked reserved points at an instance whose
                // construction has not finished, so the reference cannot be resolved and reading
                // stops.
                if (repo.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return repo.get(id) as DigitalKeyError
                }
            } else {
                // Registering the new instance before its fields are read lets nested references
                // to it resolve to this object.
                val reservedId: Int = repo.reserve()
                val digitalKeyError = DigitalKeyError();
                repo.put(reservedId, digitalKeyError)

                // The read order must match write exactly, and readSerializable may yield null,
                // which the nullable cast keeps.
                digitalKeyError.exception = parcel.readSerializable() as Exception?
                digitalKeyError.errorMessage = parcel.readString()
                digitalKeyError.errorCode = parcel.readInt()

                // Storing the instance under the id from the stream makes later occurrences of
                // that id return this same object.
                repo.put(id, digitalKeyError)

                return digitalKeyError
            }
        }

        /* Writes the DigitalKeyError to the parcel, or only its key if it was already written. */
        @JvmStatic
        fun write(digitalKeyError: DigitalKeyError, parcel: Parcel, flags: Int, repo: IdentityCollection) {
            // getKey gives -1 for an instance not yet written in this pass. Any other value is its
            // earlier id, and only that id is written.
            val id: Int = repo.getKey(digitalKeyError)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns the new id, which goes before the fields so that read can register
                // the instance under it.
                val idx = repo.put(digitalKeyError)
                parcel.writeInt(idx)
                parcel.writeSerializable(digitalKeyError.exception)
                parcel.writeString(digitalKeyError.errorMessage)
                parcel.writeInt(digitalKeyError.errorCode)
            }
        }
    }
}
