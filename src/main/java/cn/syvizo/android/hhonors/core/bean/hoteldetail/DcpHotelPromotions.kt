/*
 * Bundles two optional lists, room promotions and recommended SRPs, for transfer through a Parcel.
 * Both lists use the same layout: a presence int, then the size, then each element written inline
 * by its own writeToParcel. createFromParcel reads them back in that order using
 * HotelPromotion.CREATOR and RecommendedSrp.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DcpHotelPromotions(
    val roomPromotions: List<HotelPromotion>? = null,
    val recommendedSrps: List<RecommendedSrp>? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list: presence flag, then size and elements
        if (roomPromotions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomPromotions.size)
            for (promotion in roomPromotions) {
                promotion.writeToParcel(dest, flags)
            }
        }
        if (recommendedSrps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recommendedSrps.size)
            for (srp in recommendedSrps) {
                srp.writeToParcel(dest, flags)
            }
        }
    }
    companion object CREATOR: Creator<DcpHotelPromotions> {
        /**
         * Reading is strictly sequential. The roomPromotions block, including every element's
         * fields, must be fully consumed before the next int is taken as the recommendedSrps flag.
         */
        override fun createFromParcel(`in`: Parcel): DcpHotelPromotions {
            val roomPromotions = if (`in`.readInt() == 0) {
                null
            } else {
                val size = `in`.readInt()
                val list = ArrayList<HotelPromotion>(size)
                repeat(size) { list.add(HotelPromotion.CREATOR.createFromParcel(`in`)) }
                list
            }
            // Null and empty stay distinct. A null list reads back from a single 0, and an empty
            // one from 1 followed by size 0.
            val recommendedSrps = if (`in`.readInt() == 0) {
                null
            } else {
                val size = `in`.readInt()
                val list = ArrayList<RecommendedSrp>(size)
                repeat(size) { list.add(RecommendedSrp.CREATOR.createFromParcel(`in`)) }
                list
            }
            return DcpHotelPromotions(roomPromotions, recommendedSrps)
        }
        override fun newArray(size: Int): Array<DcpHotelPromotions?> = arrayOfNulls(size)
    }
}
