/*
 * Parcels the result of a guest email update: an optional list of GuestEmail entries and an
 * optional ErrorFragment. writeToParcel emits the list section and then the error section, and
 * each section starts with a marker that is 0 for null. ParcelCreator reads the two sections back
 * in that order. The list goes out through ParcelListWriter and is rebuilt with ParcelListReader,
 * so those helpers and this class must agree on one layout.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.ParcelableModel

@ParcelableModel
@Keep
class UpdateGuestEmail(
    val data: List<GuestEmail>? = null,
    val error: ErrorFragment? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // writeHeader returns an iterator over data. Each element then writes its own fields,
            // so GuestEmail.CREATOR must consume exactly those bytes on the read side.
            val iterator = ParcelListWriter.writeHeader(parcel, 1, data)
            while (iterator.hasNext()) {
                (iterator.next() as GuestEmail).writeToParcel(parcel, flags)
            }
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<UpdateGuestEmail> {
        override fun createFromParcel(parcel: Parcel): UpdateGuestEmail {
            return UpdateGuestEmail(
                if (parcel.readInt() == 0) null else kotlin.run {
                    // This count bounds the loop. readItem receives the current index and returns
                    // the next one, and reading stops once that index equals the count. A count of
                    // 0 therefore gives an empty list, not null.
                    val readInt = parcel.readInt()
                    val list = ArrayList<GuestEmail>(readInt)
                    var i = 0
                    while (i != readInt) {
                        i = ParcelListReader.readItem(GuestEmail.CREATOR,
                            parcel,
                            list,
                            i,
                            1)
                    }
                    list
                },
                if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateGuestEmail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestEmail> = ParcelCreator()
    }
}
