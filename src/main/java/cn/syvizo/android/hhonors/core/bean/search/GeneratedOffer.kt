/*
 * Describes an offer with an optional id and a list of room types. Its getters expose the code,
 * name, description and images of the first room type whose isCuc is true, and they rescan the
 * list on every access. Parceling writes the id as a flag plus a long, then the list as a flag, a
 * header and each element, which GeneratedOfferCreator reads in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import unnamed.ParcelListWriter
import unnamed.ParcelLongWriter

@Keep
class GeneratedOffer(
    val offerId: Long? = null,
    val offeredRoomTypes: List<OfferedRoomType>? = null
) : Parcelable {
    /**
     * Returns an empty string when the list is null or no entry has isCuc true; a null isCuc
     * counts as no match. For [A(isCuc=false), B(isCuc=true)] it returns B's code.
     */
    val offeredRoomTypeCode: String
        get() =
            offeredRoomTypes?.find {
                it.isCuc == true
            }?.roomTypeCode ?: ""

    val offeredRoomTypeName: String
        get() =
            offeredRoomTypes?.find {
                it.isCuc == true
            }?.roomTypeName ?: ""

    val offeredRoomTypeDesc: String
        get() =
            offeredRoomTypes?.find {
                it.isCuc == true
            }?.roomTypeDesc ?: ""

    /**
     * Unlike the string getters, this returns null instead of an empty value when nothing matches.
     */
    val images: List<ImageUrl>?
        get() =
            offeredRoomTypes?.find {
                it.isCuc == true
            }?.images

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (offerId == null) {
            dest.writeInt(0)
        } else {
            ParcelLongWriter.writeIntAndLong(dest, 1, offerId)
        }
        offeredRoomTypes?.let {
            // writes the presence flag and list header, then yields the elements to write
            val iterator = ParcelListWriter.writeListHeader(dest, 1, it)
            while (iterator.hasNext()) {
                (iterator.next() as OfferedRoomType).writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<GeneratedOffer> = GeneratedOfferCreator()
    }
}
