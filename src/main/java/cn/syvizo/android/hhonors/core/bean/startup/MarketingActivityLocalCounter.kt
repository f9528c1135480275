/*
 * Parcelable record of a marketing activity kept locally: view cap, start and end times, names,
 * ids and whether the ad was clicked. The nullable Int and Boolean each go as a presence int and
 * then the value. The six strings go through writeString, which carries null itself.
 * createFromParcel reads everything back in exactly this order.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class MarketingActivityLocalCounter(
  var viewCap: Int? = null, // 展示次数
  var endTime: String?= null, // 结束时间
  var startTime: String? = null, // 开始时间
  var timeCourseName: String? = null, // 时间线名称
  var marketingId: String? = null, // 营销Id
  var marketingName: String? = null, // 营销Name
  var campaignName: String? = null, // 活动名称
  var isClickAd: Boolean? = null, // 是否点击过广告
): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // viewCap 5 writes 1 then 5, while null writes only 0.
    if (viewCap == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(viewCap!!)
    }
    dest.writeString(endTime)
    dest.writeString(startTime)
    dest.writeString(timeCourseName)
    dest.writeString(marketingId)
    dest.writeString(marketingName)
    dest.writeString(campaignName)
    if (isClickAd == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      // The Boolean travels as an int, so isClickAd false writes 1 then 0 and true writes 1 then
      // 1.
      dest.writeInt(if (isClickAd!!) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarketingActivityLocalCounter> {

    override fun createFromParcel(parcel: Parcel): MarketingActivityLocalCounter {
      val viewCap = if (parcel.readInt() == 0) null else parcel.readInt()
      val endTime = parcel.readString()
      val startTime = parcel.readString()
      val timeCourseName = parcel.readString()
      val marketingId = parcel.readString()
      val marketingName = parcel.readString()
      // This seventh string was written from campaignName, and the constructor call below puts it
      // back into campaignName.
      val campaignId = parcel.readString()
      // Any nonzero value after the presence flag reads as true.
      val isClickAd = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      return MarketingActivityLocalCounter(viewCap, endTime, startTime, timeCourseName,
        marketingId, marketingName, campaignId, isClickAd)
    }

    override fun newArray(size: Int): Array<MarketingActivityLocalCounter?> = arrayOfNulls(size)
  }
}
