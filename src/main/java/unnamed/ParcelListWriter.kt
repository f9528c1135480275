package unnamed

import android.os.Parcel

/**
 * Writes the header of a non-null list field: the presence [flag] (non-zero), then the list size.
 * Returns an iterator over the elements, which the caller writes one by one in their own layout.
 */
object ParcelListWriter {

    @JvmStatic
    fun <T> writeHeader(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> {
        parcel.writeInt(flag)
        parcel.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeListHeader(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeSizeAndIterate(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeSizeAndIterator(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeHeaderAndIterate(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeFlagAndSize(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeListStart(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> writeIntAndList(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> beginList(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)

    @JvmStatic
    fun <T> write(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> = writeHeader(parcel, flag, list)
}
