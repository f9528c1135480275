/*
 * Holds an optional list of GuestEmail items and an optional ErrorFragment and moves them through
 * a Parcel, list first and then error. Each part starts with an int flag where 0 means null.
 * createFromParcel must read the parts in the order writeToParcel writes them.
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
class CreateGuestEmail(
    @Nullable val data: List<GuestEmail>? = null,
    @Nullable val error: ErrorFragment? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: one email and no error writes flag 1, size 1, the email's payload, then a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        }else {
            // writes the presence flag and the size, then hands back the items to write
            ParcelListWriter.writeHeader(dest, 1, data).forEach {
                (it as GuestEmail).writeToParcel(dest,flags)
            }

        }

        if (error == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            error.writeToParcel(dest,flags)
        }

    }


    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestEmail> = object : Parcelable.Creator<CreateGuestEmail> {
            // Any non-zero flag counts as present, not just the 1 that writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): CreateGuestEmail{
                return CreateGuestEmail(
                    data = if (parcel.readInt() == 0) null else {
                        // The size read here bounds the loop. It keeps calling readItem, which
                        // returns the next index, until that index equals size, so a size of 0
                        // gives an empty list.
                        val size = parcel.readInt()
                        ArrayList<GuestEmail>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                i = ParcelListReader.readItem(GuestEmail.CREATOR, parcel, list, i, 1)
                            }
                        }
                    },
                    error = if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CreateGuestEmail?> {
                return arrayOfNulls<CreateGuestEmail>(size = size)
            }
        }
    }
}
