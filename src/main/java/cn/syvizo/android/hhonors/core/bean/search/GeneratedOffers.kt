/*
 * Wraps an optional list of GeneratedOffer and parcels it as a presence int, then a header, then
 * each offer's own writeToParcel output; GeneratedOffersCreator mirrors this layout.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListWriter

@Keep
class GeneratedOffers(
    val generatedOffers: List<GeneratedOffer>? = null
) : Parcelable {
    /**
     * Checks only the first offer. It is true when that offer has any room type with isCuc true,
     * and false otherwise, including for a null or empty list, so it never yields null despite the
     * nullable type.
     */
    val curValid: Boolean?
        get() =
            generatedOffers?.firstOrNull()?.offeredRoomTypes?.any { it.isCuc == true } == true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        generatedOffers?.let {
            // writes the presence flag and list header, then yields the elements to write
            val iterator = ParcelListWriter.writeListHeader(dest, 1, it)
            while (iterator.hasNext()) {
                (iterator.next() as GeneratedOffer).writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<GeneratedOffers> = GeneratedOffersCreator()
    }
}
