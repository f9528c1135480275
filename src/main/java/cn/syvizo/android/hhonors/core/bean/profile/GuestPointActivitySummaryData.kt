/*
 * Wraps an optional GuestActivitySummaryOptions so it can cross a Parcel. The inner object's
 * fields are handled by its own writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestPointActivitySummaryData(
    val guestActivitySummaryOptions: GuestActivitySummaryOptions? = null
) : Parcelable{

    override fun describeContents(): Int = 0

    /**
     * A leading 0 marks a null options value, and 1 means the options' own parcel data follows.
     * createFromParcel reads that flag before calling GuestActivitySummaryOptions.CREATOR, so both
     * sides must keep this flag-then-payload order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (guestActivitySummaryOptions) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                guestActivitySummaryOptions.writeToParcel(dest, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<GuestPointActivitySummaryData> {

        override fun createFromParcel(parcel: Parcel) = GuestPointActivitySummaryData(
            guestActivitySummaryOptions = if (parcel.readInt() == 0) null else GuestActivitySummaryOptions.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GuestPointActivitySummaryData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestPointActivitySummaryData> = ParcelCreator()
    }
}
