/*
 * Wraps an optional UpdateGuestAddress and parcels it behind a 0/1 presence int, delegating the
 * nested bytes to UpdateGuestAddress's own writer and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class UpdateGuestAddressData(
    val updateGuestAddress: UpdateGuestAddress? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (updateGuestAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            updateGuestAddress.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestAddressData> =
            object : Parcelable.Creator<UpdateGuestAddressData> {
                // The flag is read first, and only a nonzero value lets UpdateGuestAddress.CREATOR
                // consume the data, error and notifications sections that follow.
                override fun createFromParcel(parcel: Parcel) = UpdateGuestAddressData(
                    if (parcel.readInt() == 0) null else UpdateGuestAddress.CREATOR.createFromParcel(
                        parcel
                    )
                )

                override fun newArray(size: Int) = arrayOfNulls<UpdateGuestAddressData>(size)
            }
    }
}
