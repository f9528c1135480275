/*
 * Carries a reservation stay's optional list of external comments and an optional general info
 * string through an Android Parcel. writeToParcel and the nested creator's createFromParcel must
 * handle the same sequence: a presence int, then the optional count and elements, then the string.
 * Changing either side alone misaligns every later read from the Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class ReservationStayCommentsInput(

    val externalComments: List<ReservationExternalCommentInput>? = null,

    val generalInfo: String? = null,

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size and each comment without its own flag
        if (externalComments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(externalComments.size)
            for (input in externalComments) {
                input.writeToParcel(dest, flags)
            }
        }
        // This is written after the list in both branches, and the reader takes it only after the
        // list block, so the string stays aligned whether or not the list is null.
        dest.writeString(generalInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationStayCommentsInput> = ReservationStayCommentsInputCreator()
    }

    class ReservationStayCommentsInputCreator : Parcelable.Creator<ReservationStayCommentsInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayCommentsInput {
            // Example: a two-item list arrives as 1, 2, item, item, so the reader takes 1, sizes
            // the ArrayList to 2 and calls the element CREATOR twice. A stored 0 yields null
            // rather than an empty list, so null and empty stay distinct.
            val externalComments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ReservationExternalCommentInput>(size).apply {
                    repeat(size) {
                        add(ReservationExternalCommentInput.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ReservationStayCommentsInput(
                externalComments = externalComments,
                generalInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReservationStayCommentsInput?> {
            return arrayOfNulls(size)
        }

    }

}
