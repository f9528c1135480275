/*
 * Groups a guest's emails, name and phones and writes them into a Parcel, nesting each child
 * through its own writeToParcel. Each field is prefixed with a 1/0 presence flag, and the lists
 * also carry their size before their items. CREATOR reverses this in the same order, handing each
 * record to the Email, Name or Phone creator. Any change to one side must be mirrored on the
 * other.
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
data class Guest(
    var emails: List<Email>? = null,
    var name: Name? = null,
    var phones: List<Phone>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present list is written as the flag 1, its size and then its items
        emails?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // A name is flagged 1 and then written inline by Name itself; a null name is written as 0
        // only.
        name?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        phones?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = object : Parcelable.Creator<Guest> {
            override fun createFromParcel(parcel: Parcel): Guest = Guest(
                run {
                    if (parcel.readInt() == 0) {
                        return@run null
                    }

                    val listSize = parcel.readInt()
                    val list = ArrayList<Email>(listSize)
                    for (index in 0 until listSize) {
                        list.add(Email.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel),
                run {
                    // Phones are read last, matching their position in writeToParcel.
                    if (parcel.readInt() == 0) {
                        return@run null
                    }

                    val listSize = parcel.readInt()
                    val list = ArrayList<Phone>(listSize)
                    for (index in 0 until listSize) {
                        list.add(Phone.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<Guest?> = arrayOfNulls(size)
        }
    }
}
