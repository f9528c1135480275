package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CollectionCopyright(
    val issuedAt: String? = null,
    val expiredAt: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(issuedAt)
        dest.writeString(expiredAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionCopyright> {
            // Reads issuedAt and then expiredAt, matching the order of writeToParcel.
            override fun createFromParcel(parcel: Parcel): CollectionCopyright {
                return CollectionCopyright(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CollectionCopyright?> {
                return arrayOfNulls(size)
            }
        }
    }
}
