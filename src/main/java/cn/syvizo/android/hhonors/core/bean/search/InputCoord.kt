/*
 * Holds an optional longitude and latitude as Doubles and writes each one as a 1/0 presence int
 * followed by the value when present, and InputCoordCreator reads the same layout back.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class InputCoord(
  val longitude: Double? = null,
  val latitude: Double? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    longitude?.let {
      dest.writeInt(1)
      // The flag keeps null apart from 0.0: a null longitude and a latitude of 12.5 write 0, 1,
      // 12.5.
      dest.writeDouble(it)
    } ?: run {
      dest.writeInt(0)
    }
    latitude?.let {
      dest.writeInt(1)
      dest.writeDouble(it)
    } ?: run {
      dest.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<InputCoord> {
    override fun createFromParcel(parcel: Parcel): InputCoord {
      return InputCoordCreator().createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<InputCoord?> {
      return arrayOfNulls(size)
    }
  }
}
