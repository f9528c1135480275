/*
 * Holds a code, a list of fields and a message, and copies them through an Android Parcel.
 * createFromParcel must read the values in the order writeToParcel writes them: the flagged code,
 * the string list, then the message.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker

@Keep
@TypeMarker
data class Notification(var code: Int? = null, var fields: List<String>? = null, var message: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable code
        code?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeStringList(fields)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // A zero flag gives a null code and no second int is read. A non-zero flag reads the
            // int that follows it.
            return Notification(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
