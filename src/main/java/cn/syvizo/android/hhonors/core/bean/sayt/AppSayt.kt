/*
 * Carries one AppSayt record with an id, class, rank, display text and an optional Coordinate, and
 * writes it to a Parcel that AppSaytCreator reads back. The four strings go first, then a 1/0 flag
 * and, only when present, the Coordinate's own parcel data.
 */
package cn.syvizo.android.hhonors.core.bean.sayt

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import com.google.gson.annotations.SerializedName

@DataMarker
@Keep
class AppSayt(
  val id: String? = null,
  @SerializedName("class")
  val saytClass: String? = null,
  val rank: String? = null,
  val display: String? = null,
  val coordinate: Coordinate? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(saytClass)
    dest.writeString(rank)
    dest.writeString(display)
    coordinate?.let {
      dest.writeInt(1)
      // The Coordinate writes inline into the same Parcel, so the reader must hand off to
      // Coordinate.CREATOR right after the flag.
      it.writeToParcel(dest, flags)
    } ?: run {
      dest.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<AppSayt> {
    override fun createFromParcel(parcel: Parcel): AppSayt {
      return AppSaytCreator().createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<AppSayt?> {
      return arrayOfNulls(size)
    }
  }
}
