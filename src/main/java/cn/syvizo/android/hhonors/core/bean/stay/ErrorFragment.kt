/*
 * Holds an error code, context, message and optional list of notifications, and writes them into a
 * Parcel in a fixed order: code, context, notifications, message. The nullable code and list are
 * preceded by a 1/0 presence flag, while the strings rely on the Parcel's own null handling.
 * CREATOR must read the fields in exactly this order, since the Parcel carries no field names.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class ErrorFragment(
    var code: Int? = null,
    var context: String? = null,
    var notifications: List<Notification>? = null,
    var message: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null code becomes the single int 0; a code of 7 becomes the ints 1 then 7.
        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(context)
        // A present list is written as the flag 1, its size and then its items
        notifications?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorFragment> = object : Parcelable.Creator<ErrorFragment> {
            override fun createFromParcel(parcel: Parcel): ErrorFragment = ErrorFragment(
                code = if (parcel.readInt() == 0) null else parcel.readInt(),
                context = parcel.readString(),
                notifications = if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<Notification>(listSize)
                    for (index in 0 until listSize) {
                        // Each item is read by Notification's own CREATOR, which must consume
                        // exactly what its writeToParcel wrote or every later field shifts.
                        list.add(Notification.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                message = parcel.readString()
            )

            override fun newArray(size: Int): Array<ErrorFragment?> = arrayOfNulls(size)
        }
    }
}
