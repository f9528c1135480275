/*
 * Wraps one optional CreateGuestPaymentMethod and parcels it behind an int flag: 0 for null, or 1
 * followed by the nested object's writeToParcel output. CREATOR passes that output to
 * CreateGuestPaymentMethod.CREATOR whenever the flag is non-zero.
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
class CreateGuestPaymentMethodData(
    @Nullable val createGuestPaymentMethod: CreateGuestPaymentMethod? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (createGuestPaymentMethod == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // Passing flags through gives the nested object and its list items the same write
            // flags as this wrapper.
            createGuestPaymentMethod.writeToParcel(dest,flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestPaymentMethodData> = object : Parcelable.Creator<CreateGuestPaymentMethodData> {
            // An instance holding null is written as a single 0 and read back from that one int.
            override fun createFromParcel(parcel: Parcel): CreateGuestPaymentMethodData{
                return CreateGuestPaymentMethodData(
                    createGuestPaymentMethod = if (parcel.readInt() == 0) null else CreateGuestPaymentMethod.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CreateGuestPaymentMethodData?> {
                return arrayOfNulls<CreateGuestPaymentMethodData>(size = size)
            }
        }
    }
}
