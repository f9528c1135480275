/*
 * Holds a deliveryId and an optional Guest2FADeliveryMethod and passes them through a Parcel.
 * deliveryId is a plain Int that defaults to 0 and is written first. The method follows as an int
 * flag, then its constant name when present.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CreateGuest2FATotpInput(
    val deliveryId: Int = 0,
    val deliveryMethod: Guest2FADeliveryMethod? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuest2FATotpInput> = object : Parcelable.Creator<CreateGuest2FATotpInput> {
            override fun createFromParcel(parcel: Parcel): CreateGuest2FATotpInput {
                return CreateGuest2FATotpInput(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else Guest2FADeliveryMethod.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<CreateGuest2FATotpInput?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deliveryId)
        when {
            deliveryMethod == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeString(deliveryMethod.name)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
