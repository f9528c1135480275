/*
 * Rebuilds a ReservationExternalCommentInput from a Parcel read in this order: a string list, then
 * an Int guarded by a presence flag, then a string.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class ReservationExternalCommentInputCreator : Parcelable.Creator<ReservationExternalCommentInput> {
    override fun createFromParcel(parcel: Parcel): ReservationExternalCommentInput {
        // createStringArrayList returns null when the stored length is negative, so comments may
        // be null.
        val comments = parcel.createStringArrayList()
        val sequenceNumber:Int?
if (parcel.readInt()==0){
sequenceNumber=null} else {
// A flag of 0 gives null, and any other flag reads the next int, which keeps null apart from 0.
sequenceNumber=parcel.readInt()
}
val subject = parcel.readString()

        return ReservationExternalCommentInput(
comments = comments,
sequenceNumber = sequenceNumber,
subject = subject,
        )
    }

    override fun newArray(size: Int): Array<ReservationExternalCommentInput?> {
        return arrayOfNulls(size)
    }
}
