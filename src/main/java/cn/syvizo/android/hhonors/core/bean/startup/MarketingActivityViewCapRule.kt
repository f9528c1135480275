/*
 * Parcelable pair of a nullable flag for showing to engaged users and a nullable list of view cap
 * time courses. Each field starts with a presence int of 0 or 1. The flag follows as 1 or 0, and
 * the list as its size and then its elements. createFromParcel reads them in the same order, so
 * both methods must change together.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker
data class MarketingActivityViewCapRule(
  val displayToEngagedUsers: Boolean? = null, // 是否向已互动用户展示
  val viewCapTimeCourse: List<MarketingActivityCViewCapTimeCourse>? = null// 活动限制
): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (displayToEngagedUsers == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      // A false flag writes 1 then 0, which keeps it apart from null, written as a single 0.
      dest.writeInt(if (displayToEngagedUsers) 1 else 0)
    }
    if (viewCapTimeCourse == null) dest.writeInt(0)
    else {
      // presence flag, then size, then each element
      dest.writeInt(1)
      dest.writeInt(viewCapTimeCourse.size)
      for (course in viewCapTimeCourse) course.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarketingActivityViewCapRule> {

    override fun createFromParcel(parcel: Parcel): MarketingActivityViewCapRule {
      var displayToEngagedUsers: Boolean? = null;
      // The value is read only after a nonzero presence flag; otherwise the field stays null.
      if (parcel.readInt() != 0) displayToEngagedUsers = parcel.readInt() != 0

      var viewCapTimeCourse: MutableList<MarketingActivityCViewCapTimeCourse>? = null;
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        val courses = ArrayList<MarketingActivityCViewCapTimeCourse>(size)
        // A size of 3 reads three courses in order. Each read must match
        // MarketingActivityCViewCapTimeCourse.writeToParcel, or the reads that follow drift.
        for (i in 0 until size) courses.add(parcelableCreator<MarketingActivityCViewCapTimeCourse>().createFromParcel(parcel))
        viewCapTimeCourse = courses
      }

      return MarketingActivityViewCapRule(
        displayToEngagedUsers = displayToEngagedUsers,
        viewCapTimeCourse = viewCapTimeCourse
      )
    }

    override fun newArray(size: Int): Array<MarketingActivityViewCapRule?> = arrayOfNulls(size)
  }
}
