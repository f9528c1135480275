/*
 * Parcelable wrapper around a single nullable asset string. It is written and read as one string,
 * and writeString carries null itself.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class MarketingDataAsset(
  var asset: String? = null
): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // This is the only field, so each asset takes exactly one string in the Parcel.
    dest.writeString(asset)
  }

  companion object CREATOR : Parcelable.Creator<MarketingDataAsset> {

    override fun createFromParcel(parcel: Parcel): MarketingDataAsset {
      return MarketingDataAsset(parcel.readString())
    }

    override fun newArray(size: Int): Array<MarketingDataAsset?> = arrayOfNulls(size)
  }
}
