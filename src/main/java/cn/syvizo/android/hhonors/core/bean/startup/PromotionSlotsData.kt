/*
 * Holds an optional list of MarketingActivity entries and moves it through an Android Parcel.
 * writeToParcel writes 0 for a null list, or 1, the count and each activity's own record. The
 * creator reads back in that order and takes each element's creator from parcelableCreator.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.parcelableCreator

@Keep
@StabilityInferred(parameters = 0)
data class PromotionSlotsData(
    val marketingActivities: ArrayList<MarketingActivity>? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionSlotsData> {
            override fun createFromParcel(parcel: Parcel): PromotionSlotsData {
                // Presence flag, then size and the elements
                val marketingActivities = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<MarketingActivity>(size)
                    for (i in 0 until size) {
                        // parcelableCreator supplies MarketingActivity's Parcelable.Creator, whose
                        // reader must consume exactly what that class's writeToParcel produced.
                        list.add(parcelableCreator<MarketingActivity>().createFromParcel(parcel))
                    }
                    list
                }
                return PromotionSlotsData(
                    marketingActivities
                )
            }

            override fun newArray(size: Int): Array<PromotionSlotsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val marketingActivities = this.marketingActivities
        if (marketingActivities == null) {
            dest.writeInt(0)
            // Returning after the 0 marker means a null list costs one int, which matches the read
            // side stopping at the flag; an empty list instead writes 1 and a count of 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(marketingActivities.size)
        for (activity in marketingActivities) {
            activity.writeToParcel(dest, flags)
        }
    }

}
