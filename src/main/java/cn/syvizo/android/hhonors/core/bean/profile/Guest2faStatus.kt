/*
 * Holds a guest's two-factor delivery status and writes it into a Parcel, while reading it back is
 * handed to Guest2faStatusCreator, so both must keep the same field order. The nullable Boolean
 * and enum each get a 1/0 presence int first, and the two strings are written directly because
 * Parcel strings already carry null.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class Guest2faStatus(
  val deliveryValidated: Boolean? = null,
  val deliveryMethod: Guest2FADeliveryMethod? = null,
  val deliveryDetail: String? = null,
  val deliveryDetailMasked: String? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writing a presence flag before the value keeps null apart from false: null writes 0, and
    // false writes 1 then 0.
    deliveryValidated?.let {
      dest.writeInt(1)
      dest.writeInt(if (it) 1 else 0)
    } ?: run {
      dest.writeInt(0)
    }
    deliveryMethod?.let {
      dest.writeInt(1)
      // The enum is stored by its name, so the creator's lookup fails on any name it does not
      // recognise.
      dest.writeString(it.name)
    } ?: run {
      dest.writeInt(0)
    }
    dest.writeString(deliveryDetail)
    dest.writeString(deliveryDetailMasked)
  }

  companion object CREATOR : Parcelable.Creator<Guest2faStatus> {
    override fun createFromParcel(parcel: Parcel): Guest2faStatus {
      return Guest2faStatusCreator().createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<Guest2faStatus?> {
      return arrayOfNulls(size)
    }
  }
}
