/*
 * Wraps an optional DeleteGuestAddress and parcels it behind a single int flag: 0 for null, or 1
 * followed by the nested object's own fields. createFromParcel reads them back by handing the
 * parcel to DeleteGuestAddress.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class DeleteGuestAddressData(
    val deleteGuestAddress: DeleteGuestAddress? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteGuestAddressData> {
            // Any flag other than 0 counts as present, so the nested reader must consume exactly
            // what DeleteGuestAddress.writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): DeleteGuestAddressData {
                return DeleteGuestAddressData(
                    if (parcel.readInt() == 0) null else DeleteGuestAddress.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DeleteGuestAddressData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deleteGuestAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deleteGuestAddress.writeToParcel(dest, flags)
        }
    }
}
