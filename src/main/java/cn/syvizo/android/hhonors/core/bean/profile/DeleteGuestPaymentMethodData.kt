/*
 * Wraps an optional DeleteGuestPaymentMethod and parcels it behind an int flag, writing 0 for null
 * or 1 plus the nested fields. createFromParcel reads them back through
 * DeleteGuestPaymentMethod.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestPaymentMethodData(
    val deleteGuestPaymentMethod: DeleteGuestPaymentMethod? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestPaymentMethodData> {
            override fun createFromParcel(parcel: Parcel): DeleteGuestPaymentMethodData {
                return DeleteGuestPaymentMethodData(
                    if (parcel.readInt() == 0) null else DeleteGuestPaymentMethod.CREATOR.createFromParcel(parcel)
                )
            }

            // Parcel calls newArray when reading typed arrays; arrayOfNulls gives an array of the
            // requested length with every slot null until it is filled.
            override fun newArray(size: Int): Array<DeleteGuestPaymentMethodData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deleteGuestPaymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deleteGuestPaymentMethod.writeToParcel(dest, flags)
        }
    }

}
