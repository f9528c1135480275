/*
 * Rebuilds a ReservationNotificationMessageInput from a Parcel holding three strings, read in the
 * order dataValue, recipientId, subjectId, and any of them may be null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class ReservationNotificationMessageInputCreator : Parcelable.Creator<ReservationNotificationMessageInput> {
    override fun createFromParcel(parcel: Parcel): ReservationNotificationMessageInput {
        // Reads go by position with no field tags, so reordering these lines would put values into
        // the wrong properties.
        val dataValue = parcel.readString()
        val recipientId = parcel.readString()
        val subjectId = parcel.readString()

        return ReservationNotificationMessageInput(
dataValue = dataValue,
recipientId = recipientId,
subjectId = subjectId,
        )
    }

    override fun newArray(size: Int): Array<ReservationNotificationMessageInput?> {
        return arrayOfNulls(size)
    }
}
