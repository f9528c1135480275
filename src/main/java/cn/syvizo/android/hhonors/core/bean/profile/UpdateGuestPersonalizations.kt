/*
 * Carries the optional result and optional error of a guest personalization update through Android
 * Parcels. writeToParcel emits a presence int per field and nests the writes of
 * UpdateGuestPersonalizationsData and ErrorFragment. The creator reads the same sequence back in
 * the same order, so the two must change together. For example, with data present and error null,
 * the parcel holds 1, the data fields, then 0.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class UpdateGuestPersonalizations(
    val data: UpdateGuestPersonalizationsData? = null,
    val error: ErrorFragment? = null,
) : Parcelable {

    /**
     * Reports no special contents flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    class UpdateGuestPersonalizationsCreator : Parcelable.Creator<UpdateGuestPersonalizations> {
        /**
         * Reads the fields in write order. Any nonzero marker, not just 1, counts as present. A 0
         * marker leaves the field null and consumes nothing more from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): UpdateGuestPersonalizations {
            return UpdateGuestPersonalizations(
                parcel.readInt().takeIf { it != 0 }?.run {
                    UpdateGuestPersonalizationsData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    ErrorFragment.CREATOR.createFromParcel(parcel)
                },
            )
        }

        fun newTypedArray(size: Int): Array<UpdateGuestPersonalizations?> {
            return arrayOfNulls(size)
        }

        /**
         * Delegates to newTypedArray, so every slot of the returned array starts null.
         */
        override fun newArray(size: Int): Array<UpdateGuestPersonalizations?> {
            return newTypedArray(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPersonalizations> = UpdateGuestPersonalizationsCreator()
    }
}
