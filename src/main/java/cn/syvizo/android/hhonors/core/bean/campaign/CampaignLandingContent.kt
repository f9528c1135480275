/*
 * Flattens a campaign landing page's two optional lists, categories then collections, into an
 * Android Parcel and rebuilds them from one. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order, because a Parcel holds no field names. Each item is written and
 * read by its own class's parcel code. A null list and an empty list stay distinct across the
 * trip.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CampaignLandingContent(
    val categories: List<CampaignLandingCategory>? = null,
    val collections: List<CampaignLandingCollection>? = null
) : Parcelable {
    /**
     * Example: two categories and null collections give the ints 1 and 2, then the two category
     * records, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each list: 0 when null, else 1, the size and the items
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        if (collections == null) {
            parcel.writeInt(0)
            // Returning here skips the size and the item loop below, so a null list costs one int.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(collections.size)
        for (collection in collections) {
            collection.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {

        return 0

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLandingContent> =
            object : Parcelable.Creator<CampaignLandingContent> {
                override fun createFromParcel(parcel: Parcel): CampaignLandingContent {
                    // Only a 0 flag means null. Any other value leads to reading a size and then
                    // exactly that many items, which matches the loop in writeToParcel.
                    val categories: ArrayList<CampaignLandingCategory>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The size only sets the starting capacity, and a negative size from a
                        // damaged parcel makes this constructor throw IllegalArgumentException.
                        val list = ArrayList<CampaignLandingCategory>(size)
                        repeat(size) {
                            list.add(CampaignLandingCategory.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    val collections: ArrayList<CampaignLandingCollection>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<CampaignLandingCollection>(size)
                        repeat(size) {
                            list.add(CampaignLandingCollection.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return CampaignLandingContent(
                        categories = categories,
                        collections = collections
                    )
                }

                override fun newArray(size: Int): Array<CampaignLandingContent?> {
                    return arrayOfNulls(size)
                }

            }

    }
}
