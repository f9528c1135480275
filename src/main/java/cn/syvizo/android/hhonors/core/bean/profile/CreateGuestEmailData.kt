/*
 * Wraps one optional CreateGuestEmail for parcelling. A 0 int stands for null, and a 1 is followed
 * by CreateGuestEmail's own encoding. CREATOR reads that encoding back through
 * CreateGuestEmail.CREATOR when the flag is non-zero.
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
class CreateGuestEmailData(
    @Nullable val createGuestEmail: CreateGuestEmail? = null
) : Parcelable {

    /**
     * Returns 0 because the contents declare no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (createGuestEmail == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            createGuestEmail.writeToParcel(dest,flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestEmailData> = object : Parcelable.Creator<CreateGuestEmailData> {
            override fun createFromParcel(parcel: Parcel): CreateGuestEmailData{
                return CreateGuestEmailData(
                    createGuestEmail = if (parcel.readInt() == 0) null else CreateGuestEmail.CREATOR.createFromParcel(parcel)
                )
            }

            // Builds an array of size nulls for the Parcelable framework to fill when it reads
            // arrays of this type.
            override fun newArray(size: Int): Array<CreateGuestEmailData?> {
                return arrayOfNulls<CreateGuestEmailData>(size = size)
            }
        }
    }
}
