package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads one list element of a parcelable's list field: the element is created by [creator] from
 * the parcel's current position and appended to [list]. Returns the index to continue from
 * ([index] + [step]); callers loop until it equals the size read before the elements.
 */
object ParcelListReader {

    @JvmStatic
    fun <T> readItem(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    @JvmStatic
    fun <T> readNext(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readItem(creator, parcel, list, index, step)

    @JvmStatic
    fun <T> readElement(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readItem(creator, parcel, list, index, step)

    @JvmStatic
    fun <T> readInto(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readItem(creator, parcel, list, index, step)

    @JvmStatic
    fun <T> readIntoList(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readItem(creator, parcel, list, index, step)

    @JvmStatic
    fun <T> addFromParcel(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readItem(creator, parcel, list, index, step)
}
