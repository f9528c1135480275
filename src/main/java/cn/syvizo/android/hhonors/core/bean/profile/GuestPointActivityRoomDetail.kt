package cn.syvizo.android.hhonors.core.bean.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.stay.GuestPointActivityStayTransaction
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestPointActivityRoomDetail(
    /**
     * Room type name
     */
    val roomTypeName: String? = null,
    /**
     * Calendar year total points related to stay (earned + used)
     */
    val totalPoints: Long = 0L,
    /**
     * Calendar year total points related to stay (earned + used) formatted per guest locale (thousands separator, decimal places).
     */
    val totalPointsFmt: String? = null,
    /**
     * Calendar year total points used related to stay formatted per guest locale (thousands separator, decimal places).
     */
    val usedPointsFmt: String? = null,
    /**
     * Calendar year total points earned related to stay formatted per guest locale (thousands separator, decimal places).
     */
    val earnedPointsFmt: String? = null,
    val transactions: List<GuestPointActivityStayTransaction>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomTypeName)
        // totalPoints is a non-null Long, so it is written with no presence flag.
        dest.writeLong(totalPoints)
        dest.writeString(totalPointsFmt)
        dest.writeString(usedPointsFmt)
        dest.writeString(earnedPointsFmt)
        // A null list writes flag 0 only. Otherwise it writes flag 1, the size, then each element
        // inline. For example, two transactions give 1, 2, then two records. Elements carry no
        // class name, so the reader must use GuestPointActivityStayTransaction.CREATOR.
        when (transactions) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(transactions.size)
                for (value in transactions) {
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }

    @SuppressLint("ParcelClassLoader")
    class ParcelCreator : Parcelable.Creator<GuestPointActivityRoomDetail> {

        /**
         * Null comes back as null and an empty list as an empty ArrayList. The read order must
         * mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = GuestPointActivityRoomDetail(
            roomTypeName = parcel.readString(),
            totalPoints = parcel.readLong(),
            totalPointsFmt = parcel.readString(),
            usedPointsFmt = parcel.readString(),
            earnedPointsFmt = parcel.readString(),
            transactions = if (parcel.readInt() == 0) null else ArrayList<GuestPointActivityStayTransaction>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(GuestPointActivityStayTransaction.CREATOR.createFromParcel(parcel))
                }
            },
        )

        override fun newArray(size: Int): Array<GuestPointActivityRoomDetail?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestPointActivityRoomDetail> = ParcelCreator()
    }
}
