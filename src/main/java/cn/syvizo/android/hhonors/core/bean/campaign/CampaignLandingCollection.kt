/*
 * Data class of four nullable strings (category, link, name and url) with generated equality and
 * copy. It parcels them as four consecutive strings in declaration order, and
 * CampaignLandingCollectionCreator rebuilds them in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CampaignLandingCollection(
    
    val category: String? = null,
    
    val link: String? = null,
    
    val name: String? = null,
    
    val url: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Each writeString takes null directly, so a missing value adds no marker. All four fields are
     * strings, so swapping two writes would silently swap those fields when they are read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CampaignLandingCollection: category (String?, nullable)
        dest.writeString(category)
        // CampaignLandingCollection: link (String?, nullable)
        dest.writeString(link)
        // CampaignLandingCollection: name (String?, nullable)
        dest.writeString(name)
        // CampaignLandingCollection: url (String?, nullable)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLandingCollection> = CampaignLandingCollectionCreator()
    }

    class CampaignLandingCollectionCreator : Parcelable.Creator<CampaignLandingCollection> {
        /**
         * The read order must mirror writeToParcel exactly, because nothing in the parcel tells
         * the four strings apart.
         */
        override fun createFromParcel(parcel: Parcel): CampaignLandingCollection {
            val _category = parcel.readString()
            val _link = parcel.readString()
            val _name = parcel.readString()
            val _url = parcel.readString()
            return CampaignLandingCollection(_category, _link, _name, _url)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CampaignLandingCollection?> {
            return arrayOfNulls<CampaignLandingCollection?>(size)
        }
    }
}
