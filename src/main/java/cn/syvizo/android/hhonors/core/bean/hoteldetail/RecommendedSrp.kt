/*
 * Bundles an optional list of RatePlanCode, a promotion text and an optional ImageUrl banner into
 * one Parcelable. Both sides follow one sequence: a list presence int, the size and elements, the
 * text, then a banner presence int and its payload. A change on one side must be mirrored on the
 * other, or later fields are read from the wrong offsets.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl

@Keep
@StabilityInferred(parameters = 0)
class RecommendedSrp (
    val ratePlans: List<RatePlanCode>? = null,
    val promotionText: String? = null,
    val promotionBanner: ImageUrl? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 means null. An empty list writes 1 and then size 0, so an empty list and null stay
        // distinct.
        dest.writeInt(if (ratePlans == null) 0 else 1)
        if (ratePlans != null) {
            // size first, then each element written inline without a per-item null marker
            dest.writeInt(ratePlans.size)
            for (ratePlan in ratePlans) {
                ratePlan.writeToParcel(dest, flags)
            }
        }
        dest.writeString(promotionText)
        // This flag decides whether the reader calls ImageUrl's creator at all.
        dest.writeInt(if (promotionBanner == null) 0 else 1)
        promotionBanner?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedSrp> = object : Parcelable.Creator<RecommendedSrp> {
            override fun createFromParcel(parcel: Parcel): RecommendedSrp {
                return RecommendedSrp(
                    ratePlans = (if (parcel.readInt() == 0) null else {
                        // For size 0 this yields an empty list, not null.
                        val size = parcel.readInt()
                        ArrayList<RatePlanCode>(size).apply {
                            repeat(size) { add(RatePlanCode.CREATOR.createFromParcel(parcel)) }
                        }
                    }),
                    promotionText = parcel.readString(), 
                    promotionBanner = (if (parcel.readInt() == 0) null else ImageUrl.CREATOR.createFromParcel(parcel))
                )
            }

            override fun newArray(size: Int): Array<RecommendedSrp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
