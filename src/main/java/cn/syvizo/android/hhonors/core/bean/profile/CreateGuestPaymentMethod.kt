/*
 * Holds an optional list of GuestPaymentMethod items and an optional ErrorFragment and moves them
 * through a Parcel. writeToParcel writes the list and then the error, each behind an int flag
 * where 0 means null. CREATOR.createFromParcel reads them in that same order, so both methods
 * together fix the layout.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class CreateGuestPaymentMethod(
    @Nullable val data: List<GuestPaymentMethod>? = null,
    @Nullable val error: ErrorFragment? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        }else {
            // writes the presence flag and the size, then hands back the items to write
            ParcelListWriter.writeHeader(dest, 1, data).forEach {
                (it as GuestPaymentMethod).writeToParcel(dest,flags)
            }

        }

        if (error == null) {
            dest.writeInt(0)
        }else {
            // This 1 is the presence flag. Without it, the reader would take the first int of the
            // ErrorFragment payload as the flag.
            dest.writeInt(1)
            error.writeToParcel(dest,flags)
        }

    }


    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestPaymentMethod> = object : Parcelable.Creator<CreateGuestPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): CreateGuestPaymentMethod{
                return CreateGuestPaymentMethod(
                    data = if (parcel.readInt() == 0) null else {
                        // readItem is given the current index and returns the next one. The loop
                        // stops only when the index equals the size just read.
                        val size = parcel.readInt()
                        ArrayList<GuestPaymentMethod>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                i = ParcelListReader.readItem(GuestPaymentMethod.CREATOR, parcel, list, i, 1)
                            }
                        }
                    },
                    error = if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of size nulls, as the Parcelable contract asks of newArray.
            override fun newArray(size: Int): Array<CreateGuestPaymentMethod?> {
                return arrayOfNulls<CreateGuestPaymentMethod>(size = size)
            }
        }
    }
}
