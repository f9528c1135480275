/*
 * Carries an optional list of marketing activities across a Parcel, keeping a null list distinct
 * from an empty one. writeToParcel and CREATOR.createFromParcel share one layout, so either must
 * change only together with the other.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker
class MarketingActivityList(
  val marketingActivities: List<MarketingActivity>? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A null list is written as a single 0 and nothing more.
    if (marketingActivities == null) dest.writeInt(0)
    else {
      // presence flag, then size, then each element
      dest.writeInt(1)
      dest.writeInt(marketingActivities.size)
      for (activity in marketingActivities) activity.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarketingActivityList> {

    override fun createFromParcel(parcel: Parcel): MarketingActivityList {
      val marketingActivities = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        ArrayList<MarketingActivity>(size).apply {
          // The size read just before sets the loop count. For example, flag 1 and size 2 make
          // this read two elements. Each element's read must take back exactly what
          // MarketingActivity.writeToParcel wrote, or every later read goes out of step.
          for (i in 0 until size) add(parcelableCreator<MarketingActivity>().createFromParcel(parcel))
        }
      }

      return MarketingActivityList(marketingActivities)
    }

    override fun newArray(size: Int): Array<MarketingActivityList?> = arrayOfNulls(size)
  }
}
