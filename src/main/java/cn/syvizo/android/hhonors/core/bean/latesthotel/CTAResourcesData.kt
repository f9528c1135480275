/*
 * Outer Parcelable layer holding an optional CTAResources, forming the chain CTAResourcesData,
 * CTAResources, NewHotels. Each level writes an int flag and then its child, so writing and
 * reading must walk the nesting in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
data class CTAResourcesData(
    val CTAResources: CTAResources? = null
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (CTAResources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            CTAResources.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTAResourcesData> = CTAResourcesDataCreator()
    }

    class CTAResourcesDataCreator : Parcelable.Creator<CTAResourcesData> {
        override fun createFromParcel(parcel: Parcel): CTAResourcesData {
            return CTAResourcesData(
                CTAResources = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Delegates to the nested creator, which reads its own flag next; for example,
                    // a parcel holding 1 then 0 yields CTAResources with a null newHotels.
                    CTAResources.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<CTAResourcesData?> = arrayOfNulls(size)

    }
}
