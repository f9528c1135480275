package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CollectionArt(
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val copyright: CollectionCopyright? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        if (copyright == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            copyright.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionArt> {
            override fun createFromParcel(parcel: Parcel): CollectionArt {
                return CollectionArt(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CollectionCopyright.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CollectionArt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
