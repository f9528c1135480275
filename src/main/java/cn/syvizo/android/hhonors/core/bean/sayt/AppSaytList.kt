/*
 * Wraps an optional list of AppSayt and writes it as a 1/0 presence flag, then the element count,
 * then each element's fields in list order, and AppSaytListCreator reads that same layout back.
 */
package cn.syvizo.android.hhonors.core.bean.sayt

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class AppSaytList(
  val sayt: List<AppSayt>? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    sayt?.let {
      dest.writeInt(1)
      // The count lets the reader size the list and loop without a terminator, so an empty list
      // writes 1 and 0, while null writes only 0.
      dest.writeInt(it.size)
      it.forEach { c ->
        c.writeToParcel(dest, flags)
      }
    } ?: run {
      dest.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<AppSaytList> {
    override fun createFromParcel(parcel: Parcel): AppSaytList {
      return AppSaytListCreator().createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<AppSaytList?> {
      return arrayOfNulls(size)
    }
  }
}
