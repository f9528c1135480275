/*
 * Parcelable input holding three nullable strings. They are written and read back in one fixed
 * order so the Creator can rebuild an equal object.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ReservationNotificationMessageInput(
    val dataValue: String? = null,
    val recipientId: String? = null,
    val subjectId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (dataValue, recipientId, subjectId) must match the reads in
        // createFromParcel, since a Parcel keeps no field names.
        dest.writeString(dataValue)
        dest.writeString(recipientId)
        dest.writeString(subjectId)
    }

    class Creator : Parcelable.Creator<ReservationNotificationMessageInput> {
        override fun createFromParcel(parcel: Parcel): ReservationNotificationMessageInput {
            // Reads mirror writeToParcel's order; a string written as null comes back as null.
            val dataValue = parcel.readString()
            val recipientId = parcel.readString()
            val subjectId = parcel.readString()

            return ReservationNotificationMessageInput(
                dataValue = dataValue,
                recipientId = recipientId,
                subjectId = subjectId
            )
        }

        override fun newArray(i: Int): Array<ReservationNotificationMessageInput?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationNotificationMessageInput> = Creator()
    }

}
