/*
 * Holds one stay transaction line, made of a description plus base and bonus point counts, and
 * writes it into an Android Parcel and reads it back through CREATOR.
 */
package cn.syvizo.android.hhonors.core.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
data class GuestPointActivityStayTransactionItem (
    val description: String,
    val basePoints: Long,
    val bonusPoints: Long
) : Parcelable {

    /**
     * Field order must match the reads in createFromParcel: description, then basePoints, then
     * bonusPoints. Swapping any two would give values to the wrong fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeLong(basePoints)
            writeLong(bonusPoints)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestPointActivityStayTransactionItem> {
            override fun createFromParcel(parcel: Parcel): GuestPointActivityStayTransactionItem =
                GuestPointActivityStayTransactionItem(
                    description = parcel.readString()!!,
                    basePoints = parcel.readLong(),
                    bonusPoints = parcel.readLong()
                )

            override fun newArray(size: Int): Array<GuestPointActivityStayTransactionItem?> =
                arrayOfNulls(size)
        }
    }
}
