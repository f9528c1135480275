/*
 * Parcels a record of an integer lsn, three strings and a string list. The nullable lsn goes first
 * as a flag int, 0 for null, with its value following otherwise. The other fields follow in
 * declaration order, and the private constructor reads them back in exactly that sequence.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelIntegerWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayDkKey(
    var lsn: Int? = null,
    var dkeyAlias: String? = null,
    var permType: String? = null,
    var dkeyStatus: String? = null,
    var accessCategories: List<String>? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayDkKey> {
        override fun createFromParcel(parcel: Parcel) = StayDkKey(parcel)
        override fun newArray(size: Int): Array<StayDkKey?> = arrayOfNulls(size)
    }

    /**
     * A null accessCategories comes back as null, because Parcel writes a null-list marker that
     * createStringArrayList turns back into null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        lsn.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                ParcelIntegerWriter.writeIntAndInt(dest, 1, it)
            }
        }
        dest.writeString(dkeyAlias)
        dest.writeString(permType)
        dest.writeString(dkeyStatus)
        dest.writeStringList(accessCategories)
    }
}
