/*
 * Data class pairing two nullable strings, name and type, with generated value equality; it
 * parcels them as two strings in that order.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CampaignLandingCategory(
    
    val name: String? = null,
    
    val type: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * createFromParcel must read name, then type, in the same order. Null strings need no marker,
     * because writeString and readString carry null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CampaignLandingCategory: name (String?, nullable)
        dest.writeString(name)
        // CampaignLandingCategory: type (String?, nullable)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLandingCategory> = CampaignLandingCategoryCreator()
    }

    class CampaignLandingCategoryCreator : Parcelable.Creator<CampaignLandingCategory> {
        /**
         * Reads back in the write order and passes both values to the constructor by position.
         */
        override fun createFromParcel(parcel: Parcel): CampaignLandingCategory {
            val _name = parcel.readString()
            val _type = parcel.readString()
            return CampaignLandingCategory(_name, _type)
        }

        override fun newArray(size: Int): Array<CampaignLandingCategory?> {
            return arrayOfNulls<CampaignLandingCategory?>(size)
        }
    }
}
