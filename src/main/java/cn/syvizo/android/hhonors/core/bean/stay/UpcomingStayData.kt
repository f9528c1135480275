/*
 * Wraps an optional UpcomingStay so it can cross a Parcel. A presence flag comes first, and when
 * the stay is present its own writeToParcel and creator handle the rest.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
class UpcomingStayData(
    val upcomingStay: UpcomingStay? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (upcomingStay == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The stay is written with no class name, so the read side must know its exact type.
      upcomingStay.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UpcomingStayData> {
      override fun createFromParcel(parcel: Parcel): UpcomingStayData {
        // Flag 0 gives a wrapper with a null stay. Otherwise kotlinx.parcelize's parcelableCreator
        // supplies UpcomingStay's creator, which reads the stay's fields from the current
        // position.
        return UpcomingStayData(if (parcel.readInt() == 0) null else parcelableCreator<UpcomingStay>().createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<UpcomingStayData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
