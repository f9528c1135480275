/*
 * Holds an optional list of GuestPhone items, an optional ErrorFragment and an optional list of
 * Notification items, and moves them through a Parcel. Each part is written as an int flag, 0 for
 * null, followed by its content, in the order data, error, notifications. createFromParcel reads
 * them back in exactly that order because nothing in the parcel labels the fields.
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
class CreateGuestPhone(
    @Nullable val data: List<GuestPhone>? = null,
    @Nullable val error: ErrorFragment? = null,
    @Nullable val notifications: List<Notification>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: no phones, an error and an empty notification list write 0, then 1 and the error
     * payload, then flag 1 with size 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        }else {
            // writes the presence flag and the size, then hands back the items to write
            ParcelListWriter.writeHeader(dest, 1, data).forEach {
                (it as GuestPhone).writeToParcel(dest,flags)
            }

        }

        if (error == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            error.writeToParcel(dest,flags)
        }

        if (notifications == null) {
            dest.writeInt(0)
        }else {
            // Each Notification is written with the same flags that this method received.
            ParcelListWriter.writeHeader(dest, 1, notifications).forEach {
                (it as Notification).writeToParcel(dest,flags)
            }
        }

    }


    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuestPhone> = object : Parcelable.Creator<CreateGuestPhone> {
            override fun createFromParcel(parcel: Parcel): CreateGuestPhone{
                return CreateGuestPhone(
                    data = if (parcel.readInt() == 0) null else {
                        // The size sets both the ArrayList's initial capacity and the loop's
                        // stopping point. readItem returns the next index after each call, and the
                        // loop ends when that index equals size.
                        val size = parcel.readInt()
                        ArrayList<GuestPhone>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                i = ParcelListReader.readItem(GuestPhone.CREATOR, parcel, list, i, 1)
                            }
                        }
                    },
                    error = if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
                    notifications = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Notification>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                i = ParcelListReader.readItem(Notification.CREATOR, parcel, list, i, 1)
                            }
                        }
                    }
                )
            }

            // Returns an array of size nulls for the framework to fill.
            override fun newArray(size: Int): Array<CreateGuestPhone?> {
                return arrayOfNulls<CreateGuestPhone>(size = size)
            }
        }
    }
}
