/*
 * Holds a mutable list of UpdateGuestBenefitPreferencesData1 and an optional ErrorFragment, and
 * parcels them as a flagged, sized list followed by a flagged error. createFromParcel passes its
 * arguments by position, so their order must keep matching the constructor: list first, then
 * error.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

@Keep
data class UpdateGuestBenefitPreferences(
    var data: List<UpdateGuestBenefitPreferencesData1>? = null,
    var error: ErrorFragment? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // data and error are var properties, so Kotlin can't smart-cast them after the null check;
        // copying each into a local val also makes the checked value and the written value the
        // same.
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
        } else {
            // writes the presence flag and size, then yields the items
            val iterator = ParcelListWriter.beginList(dest, 1, data)
            while (iterator.hasNext()) {
                (iterator.next() as UpdateGuestBenefitPreferencesData1).writeToParcel(dest, flags)
            }
        }
        val error = this.error
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestBenefitPreferences> =
            object : Parcelable.Creator<UpdateGuestBenefitPreferences> {
                override fun createFromParcel(parcel: Parcel) = UpdateGuestBenefitPreferences(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<UpdateGuestBenefitPreferencesData1>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readElement(
                                UpdateGuestBenefitPreferencesData1.CREATOR,
                                parcel,
                                list,
                                index,
                                1
                            )
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(
                        parcel
                    )
                )

                override fun newArray(size: Int) =
                    arrayOfNulls<UpdateGuestBenefitPreferences>(size)
            }
    }
}
