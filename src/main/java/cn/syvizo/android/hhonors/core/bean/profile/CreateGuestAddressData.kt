/*
 * Wraps one optional CreateGuestAddress for parcelling. writeToParcel writes 0 when it is null, or
 * 1 followed by the nested object's own writeToParcel output. CREATOR reads that flag and hands
 * the rest of the parcel to CreateGuestAddress.CREATOR only when the flag is non-zero.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class CreateGuestAddressData(
    @Nullable val createGuestAddress: CreateGuestAddress? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (createGuestAddress == null) {
            dest.writeInt(0)
        }else {
            // The flag has to come before the nested payload, because createFromParcel reads it
            // first to decide whether any payload follows.
            dest.writeInt(1)
            createGuestAddress.writeToParcel(dest,flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestAddressData> = object : Parcelable.Creator<CreateGuestAddressData> {
            override fun createFromParcel(parcel: Parcel): CreateGuestAddressData{
                return CreateGuestAddressData(
                    createGuestAddress = if (parcel.readInt() == 0) null else CreateGuestAddress.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CreateGuestAddressData?> {
                return arrayOfNulls<CreateGuestAddressData>(size = size)
            }
        }
    }
}
