/*
 * Carries one campaign hotel entry as an immutable data class of optional fields and lets Android
 * pass it across a Parcel. writeToParcel emits the fields in declaration order, and
 * CampaignHotelCreator.createFromParcel reads them back in that same order and passes them
 * positionally to the constructor, so both sequences must stay aligned whenever a field is added,
 * removed or reordered. Nested ImageUrl, VR, Open, KeyVisual and FilterProps values are written
 * inline through their own writeToParcel and rebuilt through their CREATOR objects.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual

import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
data class CampaignHotel (
    val ctyhocn: String? = null,
    val name: String? = null,
    val description: String? = null,
    val isNewHotel: Boolean? = null,
    val seniorRate: Boolean? = null,
    val corporateCode: String? = null,
    val leadTime: Int? = null,
    val duration: Int? = null,
    val promotion: String? = null,
    val deeplink: String? = null,
    val coverImage: ImageUrl? = null,
    val tagImage: ImageUrl? = null,
    val vr: VR? = null,
    val open: Open? = null,
    val carousel: List<KeyVisual>? = null,
    val filterProps: FilterProps? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignHotel> = CampaignHotelCreator()
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go through writeString, which records null by itself, so they take no presence
        // flag.
        dest.writeString(ctyhocn)
        dest.writeString(name)
        dest.writeString(description)
        if (isNewHotel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After a flag of 1, true is stored as 1 and false as 0, and the reader maps any
            // nonzero int back to true.
            dest.writeInt(if (isNewHotel) 1 else 0)
        }
        if (seniorRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (seniorRate) 1 else 0)
        }
        dest.writeString(corporateCode)
        if (leadTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leadTime)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        dest.writeString(promotion)
        dest.writeString(deeplink)
        if (coverImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested value writes no type marker of its own, so the reader must call
            // ImageUrl.CREATOR at exactly this position in the stream.
            coverImage.writeToParcel(dest, flags)
        }
        if (tagImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tagImage.writeToParcel(dest, flags)
        }
        if (vr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vr.writeToParcel(dest, flags)
        }
        if (open == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            open.writeToParcel(dest, flags)
        }
        if (carousel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count precedes the elements: a two-item carousel writes 1, 2, then two
            // KeyVisual payloads, while an empty list writes 1, 0 and comes back as an empty list
            // rather than null.
            dest.writeInt(carousel.size)
            for (item in carousel) {
                item.writeToParcel(dest, flags)
            }
        }
        if (filterProps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filterProps.writeToParcel(dest, flags)
        }
    }

    class CampaignHotelCreator : Parcelable.Creator<CampaignHotel> {
        override fun createFromParcel(parcel: Parcel): CampaignHotel {
            // Kotlin evaluates these arguments left to right, so each read consumes the next value
            // in the order writeToParcel produced it, and a value read after its flag is read only
            // when that flag is nonzero.
            return CampaignHotel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ImageUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VR.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Open.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<KeyVisual>(size)
                    for (i in 0 until size) {
                        list.add(KeyVisual.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else FilterProps.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Supplies a null-filled array of the requested size for the Parcelable framework's array
         * creation.
         */
        override fun newArray(size: Int): Array<CampaignHotel?> {
            return arrayOfNulls(size)
        }
    }
}
