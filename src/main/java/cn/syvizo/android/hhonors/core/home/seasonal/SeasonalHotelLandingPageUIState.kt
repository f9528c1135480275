/*
 * Holds the state of a seasonal hotel landing page: the source tab plus optional hotel and filter
 * lists. Each Filter is Parcelable so it can be carried in a Parcel. The getters return the
 * constructor values unchanged.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPTab

data class SeasonalHotelLandingPageUIState(
    val originalData: SCLPTab,
    val hotels: List<CampaignHotel>? = null,
    val filters: List<Filter>? = null,
) {
    @Keep
    data class Filter(
        val field: String,
        val type: String?,
        val displayName: String,
        val multipleSelect: Boolean,
        val options: List<String>,
        var selected: List<String>,
    ): Parcelable {

        /**
         * Compares type with the constant, so a null type matches neither this check nor
         * isBrandCodeFilter.
         */
        fun isCityFilter() = type == TYPE_CITY

        fun isBrandCodeFilter() = type == TYPE_BRAND_CODE

        companion object {
            const val TYPE_CITY = "city"
            const val TYPE_BRAND_CODE = "brandCode"

            @JvmField
            val CREATOR = object: Parcelable.Creator<Filter> {
                // Reads the values in exactly the order writeToParcel writes them, so changing one
                // side without the other gives the wrong values to the wrong fields. The !! calls
                // throw if field, displayName or either list comes back null.
                override fun createFromParcel(parcel: Parcel): Filter = Filter(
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

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(field)
                writeString(type)
                writeString(displayName)
                // The Boolean is stored as an int, 1 for true and 0 for false, and
                // createFromParcel treats any non-zero value as true.
                writeInt(if (multipleSelect) 1 else 0)
                writeStringList(options)
                writeStringList(selected)
            }
        }
    }

    fun getTab() = originalData

    fun getHotelList() = hotels

    fun getFilterList() = filters
}
