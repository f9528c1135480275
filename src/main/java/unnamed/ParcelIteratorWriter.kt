package unnamed

import android.os.Parcel

/**
 * Writes the size of a list that is never null (no presence flag), and returns an iterator over
 * its elements for the caller to write in their own layout.
 */
object ParcelIteratorWriter {

    @JvmStatic
    fun <T> writeSizeAndIterate(list: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeAndIterate(list: Collection<T>, parcel: Parcel): Iterator<T> = writeSizeAndIterate(list, parcel)

    @JvmStatic
    fun <T> iteratorFor(list: Collection<T>, parcel: Parcel): Iterator<T> = writeSizeAndIterate(list, parcel)
}
