/*
 * Holds one benefit entry (label, description, icon resource id, icon URL and a note) and writes
 * it into a Parcel field by field. CREATOR rebuilds it by reading the same fields back in the same
 * order, so any change to the fields has to be made in both places together.
 */
package cn.syvizo.android.hhonors.core.account.data

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable

@DataMarker
data class BenefitsDetailItem(
    val label: String,
    val desc: String,
    val iconResId: Int,
    val iconUrl: String,
    val note: String = "",
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(desc)
        dest.writeInt(iconResId)
        dest.writeString(iconUrl)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitsDetailItem> = object : Parcelable.Creator<BenefitsDetailItem> {
            // The reads mirror the write order: string, string, int, string, string. Each `!!`
            // throws if a string slot comes back null.
            override fun createFromParcel(parcel: Parcel) = BenefitsDetailItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BenefitsDetailItem>(size)
        }
    }
}
