/*
 * Carries one error notification (code, field names, message) across a Parcel. A 0/1 flag goes
 * ahead of the nullable code, and Parcel's built-in string-list and string methods handle the
 * rest. The creator reads the fields in the same order writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class ResponseErrorNotification(
    val code: Int? = null,
    val fields: List<String>? = null,
    val message: String? = null,
) : Parcelable {

    class ResponseErrorNotificationCreator : Parcelable.Creator<ResponseErrorNotification> {
        override fun createFromParcel(parcel: Parcel): ResponseErrorNotification {
            return ResponseErrorNotification(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseErrorNotification?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        code.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeStringList(fields)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseErrorNotification> = ResponseErrorNotificationCreator()
    }
}
