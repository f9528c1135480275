/*
 * Holds one seasonal landing tab: its source data, its hotels and its filters, plus an image URL
 * picked from the tab's key visuals. Filter is a Parcelable that describes one filter field, its
 * options and its current selection, and it is written and read field by field in a fixed order.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPTab

class PageData(
    val originalData: SCLPTab? = null,
    val hotels: List<CampaignHotel>? = null,
    val filters: List<Filter>? = null,
) {
    /**
     * Returns the URL of the first key visual whose type is "image", or null when there is no tab,
     * no visual list or no such visual.
     */
    val imageUrl: String?
        get() {
            val visuals = originalData?.keyVisuals ?: return null
            val visual = visuals.find { it.type == "image" } ?: return null
            return visual.url
        }

    /**
     * Keep stops the shrinker from removing or renaming this class.
     */
    @Keep
    data class Filter(
        val field: String,
        val type: String?,
        val displayName: String,
        val multipleSelect: Boolean,
        val options: List<String>,
        var selected: List<String>,
    ) : Parcelable {
        companion object {
            const val TYPE_BRAND_CODE = "brandCode"
            const val TYPE_CITY = "city"

            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
             * by name.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Filter> {
                // Reads fields in the same order that writeToParcel writes them; the non-null
                // assertions throw if field, displayName or either list was written as null.
                override fun createFromParcel(parcel: Parcel): Filter =
                        Filter(
                            field = parcel.readString()!!,
                            type = parcel.readString(),
                            displayName = parcel.readString()!!,
                            multipleSelect = parcel.readInt() != 0,
                            options = parcel.createStringArrayList()!!,
                            selected = parcel.createStringArrayList()!!,
                        )

                override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
            }
        }

        val isCityFilter: Boolean
            get() = type == TYPE_CITY

        val isBrandCodeFilter: Boolean
            get() = type == TYPE_BRAND_CODE

        /**
         * The order here must match createFromParcel exactly, and multipleSelect travels as an
         * int, 1 for true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(field)
            dest.writeString(type)
            dest.writeString(displayName)
            dest.writeInt(if (multipleSelect) 1 else 0)
            dest.writeStringList(options)
            dest.writeStringList(selected)
        }

        override fun describeContents() = 0
    }
}
