/*
 * Wraps an optional NewHotels value so it can travel through an Android Parcel. writeToParcel
 * writes an int presence flag before the nested value, and CTAResourcesCreator reads that flag
 * back to decide whether to rebuild it.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
data class CTAResources(
    val newHotels: NewHotels? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (newHotels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            newHotels.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTAResources> = CTAResourcesCreator()
    }

    class CTAResourcesCreator : Parcelable.Creator<CTAResources> {
        override fun createFromParcel(parcel: Parcel): CTAResources {
            return CTAResources(
                newHotels = if (parcel.readInt() == 0) {
                    null
                } else {
                    NewHotels.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<CTAResources?> = arrayOfNulls(size)

    }
}
