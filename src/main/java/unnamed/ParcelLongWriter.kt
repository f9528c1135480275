package unnamed

import android.os.Parcel

/**
 * Writes a present nullable Long: the presence [flag] (non-zero), then the value.
 */
object ParcelLongWriter {

    @JvmStatic
    fun writeIntAndLong(parcel: Parcel, flag: Int, value: Long) {
        parcel.writeInt(flag)
        parcel.writeLong(value)
    }

    @JvmStatic
    fun writeFlagAndLong(parcel: Parcel, flag: Int, value: Long) = writeIntAndLong(parcel, flag, value)

    @JvmStatic
    fun writeLong(parcel: Parcel, flag: Int, value: Long) = writeIntAndLong(parcel, flag, value)
}
