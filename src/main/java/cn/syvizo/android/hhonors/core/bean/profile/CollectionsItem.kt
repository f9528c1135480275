/*
 * Holds an entry with an id, a creation time and optional hotel and art parts, and moves it
 * through a Parcel. writeToParcel writes id, then createdAt, then each nested part behind an int
 * flag, and CREATOR reads back in that exact order. The nested parts are written inline by their
 * own writeToParcel and read by their own CREATOR, so their layouts are part of this one.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 0)
data class CollectionsItem(
    val id: Number? = null,

    /**
     * 创建时间
     */
    val createdAt: String? = null,

    /**
     * 酒店
     */
    val hotel: CollectionHotel? = null,

    val art: CollectionArt? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CollectionsItem> = object : Parcelable.Creator<CollectionsItem> {
            override fun createFromParcel(parcel: Parcel): CollectionsItem {
                return CollectionsItem(
                    parcel.readSerializable() as Number?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CollectionHotel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CollectionArt.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<CollectionsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id goes through writeSerializable, so any Number subclass such as Int or Long is stored
        // with its class and comes back as that same type.
        dest.writeSerializable(id as Serializable?)
        dest.writeString(createdAt)
        // A flag of 0 means null and nothing follows. A flag of 1 means the nested fields come
        // next, so a hotel is stored as 1, ctyhocn, name.
        when {
            hotel == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                hotel.writeToParcel(dest, flags)
            }
        }
        when {
            art == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                art.writeToParcel(dest, flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
