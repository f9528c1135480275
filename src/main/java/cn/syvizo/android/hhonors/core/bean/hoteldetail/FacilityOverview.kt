/*
 * Holds a hotel facility overview's short description and home URL template, and lets them be
 * passed between Android components as a Parcel. writeToParcel writes the two strings in field
 * order, and CREATOR reads them back in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

/**
 * 获取酒店各项设施概览信息
 */
@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class FacilityOverview(
    var shortDesc: String? = null,
    var homeUrlTemplate: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityOverview> {
            override fun createFromParcel(parcel: Parcel) =
                FacilityOverview(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<FacilityOverview>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Must stay in step with createFromParcel: shortDesc first, then homeUrlTemplate, with nulls
     * written as null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortDesc)
        dest.writeString(homeUrlTemplate)
    }
}
