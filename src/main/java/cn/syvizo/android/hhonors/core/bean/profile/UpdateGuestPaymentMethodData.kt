/*
 * Wraps an optional UpdateGuestPaymentMethod for an Android Parcel, using a leading int marker
 * that is 0 for absent and 1 for present. When the value is present, its list and error sections
 * follow directly. createFromParcel reads the marker and then hands those sections to
 * UpdateGuestPaymentMethod.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableModel

@ParcelableModel
@Keep
class UpdateGuestPaymentMethodData(
    val updateGuestPaymentMethod: UpdateGuestPaymentMethod? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (updateGuestPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateGuestPaymentMethod.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestPaymentMethodData> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestPaymentMethodData {
            return UpdateGuestPaymentMethodData(
                if (parcel.readInt() == 0) null else UpdateGuestPaymentMethod.CREATOR.createFromParcel(
                    parcel),
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires when
         * typed arrays of this class are unparceled.
         */
        override fun newArray(size: Int): Array<UpdateGuestPaymentMethodData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPaymentMethodData> = ParcelCreator()
    }
}
