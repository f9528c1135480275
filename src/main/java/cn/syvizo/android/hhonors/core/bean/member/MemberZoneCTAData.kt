/*
 * Wraps one optional MemberZoneCTAResources and parcels it as a 0/1 presence flag, followed by the
 * resources' own fields only when they are present; the creator reads them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MemberZoneCTAData(val CTAResources: MemberZoneCTAResources? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.CTAResources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.CTAResources.writeToParcel(dest, flags)
        }
    }

    class MemberZoneCTADataCreator : Parcelable.Creator<MemberZoneCTAData> {
        override fun createFromParcel(parcel: Parcel): MemberZoneCTAData {
            // A 0 flag means nothing else was written, so null is passed without reading further
            // from the parcel.
            return MemberZoneCTAData(if (parcel.readInt() == 0) {
                null
            } else {
                MemberZoneCTAResources.CREATOR.createFromParcel(parcel)
            })
        }

        fun createArray(size: Int) = arrayOfNulls<MemberZoneCTAData?>(size)

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberZoneCTAData> = MemberZoneCTADataCreator()
    }
}
