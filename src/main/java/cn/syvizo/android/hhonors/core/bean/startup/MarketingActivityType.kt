/*
 * Wraps one nullable code string for Parcel transfer. writeString and readString carry null
 * themselves, so no presence flag is written.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class MarketingActivityType(
  val code: String? = null
  ): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
  }

  companion object CREATOR : Parcelable.Creator<MarketingActivityType> {

    override fun createFromParcel(parcel: Parcel): MarketingActivityType {
      // Reads back the single string written by writeToParcel, including null.
      return MarketingActivityType(parcel.readString())
    }

    override fun newArray(size: Int): Array<MarketingActivityType?> = arrayOfNulls(size)
  }
}
