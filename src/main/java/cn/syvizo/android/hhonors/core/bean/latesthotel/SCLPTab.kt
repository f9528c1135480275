/*
 * Carries a tab's title, key visuals, filter definitions and hotels, and round-trips them through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: title, keyVisuals, filterDefinitions, hotels. Each element is written and read by its own
 * type's writeToParcel and CREATOR. A null list and an empty list stay distinct, and restored
 * lists are ArrayLists.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.FilterDefinition
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class SCLPTab(
    val title: String? = null,
    val keyVisuals: List<KeyVisual>? = null,
    val filterDefinitions: List<FilterDefinition>? = null,
    val hotels: List<CampaignHotel>? = null
) : Parcelable {

    // Each list is written as a presence flag, then its size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The title goes first because createFromParcel reads it first with readString, and a null
        // title comes back as null.
        parcel.writeString(title)
        if (keyVisuals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyVisuals.size)
            for (item in keyVisuals) {
                // Items are written back to back with no boundary markers, so reading works only
                // if KeyVisual.CREATOR consumes exactly what KeyVisual.writeToParcel wrote.
                item.writeToParcel(parcel, flags)
            }
        }
        if (filterDefinitions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterDefinitions.size)
            for (item in filterDefinitions) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (hotels == null) {
            parcel.writeInt(0)
            // Returning early is fine only because hotels is the last field; a field added after
            // it would have to be written on both branches.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(hotels.size)
        for (item in hotels) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCLPTab> = object : Parcelable.Creator<SCLPTab> {
            override fun createFromParcel(parcel: Parcel): SCLPTab {
                val title = parcel.readString()
                // For example, flag 1 and size 2 give a two-element ArrayList, while flag 0 gives
                // null without reading any size.
                val keyVisuals: ArrayList<KeyVisual>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<KeyVisual>(size)
                    repeat(size) {
                        list.add(KeyVisual.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val filterDefinitions: ArrayList<FilterDefinition>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<FilterDefinition>(size)
                    repeat(size) {
                        list.add(FilterDefinition.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // For hotels, a flag of 1 with size 0 gives an empty list rather than null.
                var hotels: ArrayList<CampaignHotel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    hotels = ArrayList(size)
                    repeat(size) {
                        hotels.add(CampaignHotel.CREATOR.createFromParcel(parcel))
                    }
                }
                return SCLPTab(title, keyVisuals, filterDefinitions, hotels)
            }

            // The framework fills the null slots of this array.
            override fun newArray(size: Int): Array<SCLPTab?> {
                return arrayOfNulls(size)
            }
        }
    }
}
