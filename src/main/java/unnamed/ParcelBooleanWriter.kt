package unnamed

import android.os.Parcel

/**
 * Writes a present nullable Boolean: the presence [flag] (non-zero), then 1 for true or 0 for false.
 */
object ParcelBooleanWriter {

    @JvmStatic
    fun write(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeBoolean(parcel: Parcel, flag: Int, value: Boolean) = write(parcel, flag, value)

    @JvmStatic
    fun writeFlagAndBoolean(parcel: Parcel, flag: Int, value: Boolean) = write(parcel, flag, value)

    @JvmStatic
    fun writeFlagAndValue(parcel: Parcel, flag: Int, value: Boolean) = write(parcel, flag, value)

    @JvmStatic
    fun writeFlagged(parcel: Parcel, flag: Int, value: Boolean) = write(parcel, flag, value)

    @JvmStatic
    fun writeIntAndBoolean(parcel: Parcel, flag: Int, value: Boolean) = write(parcel, flag, value)
}
