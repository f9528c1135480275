package unnamed

import android.os.Parcel

/**
 * Writes a present nullable Int: the presence [flag] (non-zero), then the value.
 */
object ParcelIntegerWriter {

    @JvmStatic
    fun write(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeFlagAndInt(parcel: Parcel, flag: Int, value: Int) = write(parcel, flag, value)

    @JvmStatic
    fun writeFlagAndValue(parcel: Parcel, flag: Int, value: Int) = write(parcel, flag, value)

    @JvmStatic
    fun writeFlagged(parcel: Parcel, flag: Int, value: Int) = write(parcel, flag, value)

    @JvmStatic
    fun writeIntAndInt(parcel: Parcel, flag: Int, value: Int) = write(parcel, flag, value)

    @JvmStatic
    fun writeIntAndInteger(parcel: Parcel, flag: Int, value: Int) = write(parcel, flag, value)
}
