/*
 * Wraps one optional UpdateGuestPersonalizations so the whole update response can pass through a
 * Parcel. Writing emits a 0 marker for null, or a 1 followed by the nested object's own fields.
 * The creator reverses this by checking the marker before delegating to
 * UpdateGuestPersonalizations.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class UpdateGuestPersonalizationsMutationData(
    val updateGuestPersonalizations: UpdateGuestPersonalizations? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested write shares this parcel and flags, so its data follows the marker directly with
     * no length prefix. Readers must consume it fully before reading anything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (updateGuestPersonalizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateGuestPersonalizations.writeToParcel(parcel, flags)
        }
    }

    class UpdateGuestPersonalizationsMutationDataCreator: Parcelable.Creator<UpdateGuestPersonalizationsMutationData> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPersonalizationsMutationData {
            return UpdateGuestPersonalizationsMutationData(
                parcel.readInt().takeIf { it != 0 }?.run {
                    UpdateGuestPersonalizations.CREATOR.createFromParcel(parcel)
                }
            )
        }
        fun newTypedArray(size: Int): Array<UpdateGuestPersonalizationsMutationData?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<UpdateGuestPersonalizationsMutationData?> {
            return newTypedArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPersonalizationsMutationData> =
            UpdateGuestPersonalizationsMutationDataCreator()
    }
}
