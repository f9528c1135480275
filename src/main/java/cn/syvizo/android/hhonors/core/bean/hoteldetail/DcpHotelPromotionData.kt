/*
 * Wraps an optional DcpHotelPromotions for parceling. A presence int comes first; when it is 1,
 * the nested object writes its own fields inline in the same parcel. The reader then hands that
 * parcel straight to DcpHotelPromotions.CREATOR to consume them.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DcpHotelPromotionData(val dcpHotelPromotions: DcpHotelPromotions? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dcpHotelPromotions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dcpHotelPromotions.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR: Creator<DcpHotelPromotionData> {
        override fun createFromParcel(`in`: Parcel): DcpHotelPromotionData = DcpHotelPromotionData(if (`in`.readInt() == 0) null else DcpHotelPromotions.CREATOR.createFromParcel(`in`))
        override fun newArray(size: Int): Array<DcpHotelPromotionData?> = arrayOfNulls(size)
    }
}
