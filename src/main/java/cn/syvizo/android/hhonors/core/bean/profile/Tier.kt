/*
 * Carries a tier's required night count, bonus points and an optional formatted bonus string, and
 * moves them through Android parcels by writing them in a fixed order that CREATOR reads back in
 * the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Tier(
    val requiredNights: Int = 0,
    val bonusPoints: Int = 0,
    val bonusPointsFmt: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: 3 nights and 500 points go out as two ints and
     * then the string, and come back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requiredNights)
        dest.writeInt(bonusPoints)
        dest.writeString(bonusPointsFmt)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
            override fun createFromParcel(parcel: Parcel) : Tier = Tier(
                requiredNights = parcel.readInt(),
                bonusPoints = parcel.readInt(),
                bonusPointsFmt = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Tier>(size)
        }
    }
}
