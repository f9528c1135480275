/*
 * Parcelable input holding the comment lines, an optional sequence number and a subject. A leading
 * int flag lets the sequence number survive a round trip as null rather than a default value.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelIntegerWriter

@Keep
class ReservationExternalCommentInput(
    val comments: List<String>? = null,
    val sequenceNumber: Int? = null,
    val subject: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(comments)

        // A 0 written here is how createFromParcel knows to restore null and skip reading a value.
        if (sequenceNumber == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.write(dest, 1, sequenceNumber)
        }

        dest.writeString(subject)
    }

    class Creator : Parcelable.Creator<ReservationExternalCommentInput> {
        override fun createFromParcel(parcel: Parcel): ReservationExternalCommentInput {
            val list = parcel.createStringArrayList()
            // The flag is read first: 0 yields null, and any other value means the next int is the
            // sequence number.
            val v = if (parcel.readInt() == 0) null else parcel.readInt()
            val s = parcel.readString()

            return ReservationExternalCommentInput(comments = list, sequenceNumber = v, subject = s)
        }

        override fun newArray(i: Int): Array<ReservationExternalCommentInput?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationExternalCommentInput> = Creator()
    }
}
