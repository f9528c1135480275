/*
 * Parcels one optional, read-only promotion code string by writing it with writeString and reading
 * it back with readString in the same position.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class Eligible(
    val promotionCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeString accepts null, so an absent promotionCode round-trips as null without a
            // separate flag. DeleteGuestPhoneData's nested object, by contrast, needs one.
            writeString(promotionCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Eligible> {
        override fun createFromParcel(parcel: Parcel): Eligible {
            return parcel.run {
                Eligible(
                    promotionCode = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Eligible?> {
            return arrayOfNulls(size)
        }
    }
}
