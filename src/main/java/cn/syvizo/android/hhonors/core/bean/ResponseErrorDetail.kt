/*
 * Carries an error's code, context, message and notification list across a Parcel. Each nullable
 * int or list gets a 0/1 presence flag first, strings rely on writeString's own null handling, and
 * each notification writes itself through ResponseErrorNotification. The creator must read fields
 * in exactly the order writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class ResponseErrorDetail(
    val code: Int? = null,
    val context: String? = null,
    val message: String? = null,
    val notifications: List<ResponseErrorNotification>? = null,
) : Parcelable {

    class ResponseErrorDetailCreator : Parcelable.Creator<ResponseErrorDetail> {
        override fun createFromParcel(parcel: Parcel): ResponseErrorDetail {
            return ResponseErrorDetail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ResponseErrorNotification>(size).also { list ->
                        repeat(size) {
                            list.add(ResponseErrorNotification.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ResponseErrorDetail?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing 0 alone for null, or 1 followed by the value, lets the reader tell a null code
        // from a real code of 0.
        code.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(context)
        dest.writeString(message)
        notifications.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { notification -> notification.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseErrorDetail> = ResponseErrorDetailCreator()
    }
}
