/*
 * Carries a tax amount, basis and description across a Parcel. Presence flags are needed for
 * amount and basis, because writeDouble cannot carry null and basis is written by its enum
 * constant name. The description is written as a plain nullable string.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Tax(
    val amount: Double? = null,
    val basis: ReservationBasisType? = null,
    val description: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (amount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(amount)
    }
    if (basis == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Only the constant's name is stored, so renaming a constant breaks the read.
      dest.writeString(basis.name)
    }
    dest.writeString(description)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Tax> {
      override fun createFromParcel(parcel: Parcel): Tax {
        val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
        // valueOf throws if the stored name matches no ReservationBasisType constant.
        val basis = if (parcel.readInt() == 0) null else ReservationBasisType.valueOf(parcel.readString()!!)
        // The description is read last, matching the order it was written.
        return Tax(amount, basis, parcel.readString())
      }

      override fun newArray(size: Int): Array<Tax?> {
        return arrayOfNulls(size)
      }
    }
  }
}
