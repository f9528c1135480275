/*
 * Wraps one optional UpdateGuestPhone so the phone update response can be written to and restored
 * from a Parcel. The encoding is a single presence int, followed by the nested object's fields
 * only when present. The creator reads it back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class UpdateGuestPhoneData(
    val updateGuestPhone: UpdateGuestPhone? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null writes only 0. Otherwise 1 is followed by whatever UpdateGuestPhone.writeToParcel
     * appends, so the length depends on its lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (updateGuestPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateGuestPhone.writeToParcel(parcel, flags)
        }
    }

    class UpdateGuestPhoneDataCreator : Parcelable.Creator<UpdateGuestPhoneData> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPhoneData {
            return UpdateGuestPhoneData(
                parcel.readInt().takeIf { it != 0 }?.run {
                    UpdateGuestPhone.CREATOR.createFromParcel(parcel)
                }
            )
        }

        fun newTypedArray(size: Int): Array<UpdateGuestPhoneData?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns an all-null array of the requested size, via newTypedArray.
         */
        override fun newArray(size: Int): Array<UpdateGuestPhoneData?> {
            return newTypedArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPhoneData> = UpdateGuestPhoneDataCreator()
    }
}
