/*
 * Wraps one optional CreateGuestPhone and parcels it behind an int flag, 0 for null and 1 for
 * present. When present, the flag is followed by CreateGuestPhone's own encoding, which CREATOR
 * decodes through CreateGuestPhone.CREATOR.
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
class CreateGuestPhoneData(
    @Nullable val createGuestPhone: CreateGuestPhone? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (createGuestPhone == null) {
            dest.writeInt(0)
        }else {
            // Without this flag, createFromParcel would read the nested object's first int as the
            // presence marker.
            dest.writeInt(1)
            createGuestPhone.writeToParcel(dest,flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestPhoneData> = object : Parcelable.Creator<CreateGuestPhoneData> {
            override fun createFromParcel(parcel: Parcel): CreateGuestPhoneData{
                return CreateGuestPhoneData(
                    createGuestPhone = if (parcel.readInt() == 0) null else CreateGuestPhone.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of size nulls, as newArray requires.
            override fun newArray(size: Int): Array<CreateGuestPhoneData?> {
                return arrayOfNulls<CreateGuestPhoneData>(size = size)
            }
        }
    }
}
