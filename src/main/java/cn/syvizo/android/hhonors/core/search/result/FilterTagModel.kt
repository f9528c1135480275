/*
 * A search-result filter tag that can be parcelled. It holds an id, a display title, a
 * FilterTagType, a checked flag, an icon resource and an optional point-flash label. Companion
 * factories build the currency-exchange, points-flash and hotel-preauthorize tags, and they read
 * their titles from string resources through AppContextHolder, so the application context must be
 * available when they are called. writeToParcel stores the type by its enum name, and the creator
 * restores it with valueOf, using the same field order.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.AppContextHolder
import unnamed.CurrencyType
import unnamed.FilterTagType
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class FilterTagModel constructor(
    val tagId: String = "",
    var tile: String = "",
    val type: FilterTagType = FilterTagType.UNKNOWN,
    var checked: Boolean = false,
    val iconRes: Int = 0,
    var checkedPointFlash: String? = ""
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagId)
        dest.writeString(tile)
        // If a stored name is not a FilterTagType constant, valueOf throws
        // IllegalArgumentException when the parcel is read.
        dest.writeString(type.name)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(iconRes)
        // checkedPointFlash may be null. The creator reads it back without !!, so a null value
        // comes back as null.
        dest.writeString(checkedPointFlash)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterTagModel> = FilterTagModelCreator()

        /**
         * tagId is always "CURR_EXCHANGE". The title is filled in afterwards by apply, from the
         * currency's label. For example, CNY gives the text of search_filter_currency_cny.
         */
        fun createCurrencyExchange(type: CurrencyType): FilterTagModel {
            return FilterTagModel(
                "CURR_EXCHANGE",
                "",
                FilterTagType.CURR_EXCHANGE,
                false,
                iconRes = R.drawable.icon_currency_excgange
            ).apply {
                tile = AppContextHolder.getAppContext().getString(type.stringRes())
            }
        }

        /**
         * The default is evaluated on each call that leaves out tag, so it resolves the "all"
         * label at that moment. An explicit null gives an empty title and an empty
         * checkedPointFlash, because both use tag ?: "".
         */
        fun createPointsFlash(tag: String? = AppContextHolder.getAppContext().getString(R.string.hh_point_flash_all)): FilterTagModel {
            return FilterTagModel(
                "pointsFlash",
                tag ?: "",
                FilterTagType.POINT_FLASH,
                iconRes = R.drawable.icon_filter_points_flash,
                checkedPointFlash = tag ?: ""
            )
        }

        fun createHotelPreauthorize(): FilterTagModel {
            return FilterTagModel(
                "hotelPreauthorize",
                AppContextHolder.getAppContext().getString(R.string.hh_ali_preauthorize),
                FilterTagType.HOTEL_PREAUTHORIZE,
                iconRes = R.drawable.icon_preauthorize
            )
        }
    }

    class FilterTagModelCreator : Parcelable.Creator<FilterTagModel> {
        override fun createFromParcel(parcel: Parcel): FilterTagModel {
            // Only the last string is read as nullable. tagId, the title and the type name are all
            // asserted with !!.
            return FilterTagModel(
                parcel.readString()!!,
                parcel.readString()!!,
                FilterTagType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterTagModel?> {
            return arrayOfNulls(size)
        }
    }

}

/** The filter-tag label of each currency display mode. */
internal fun CurrencyType.stringRes(): Int = when (this) {
    // The when has no else branch, so it compiles only while these three cases cover every
    // CurrencyType. Any new constant needs its own mapping here.
    CurrencyType.LOCAL -> R.string.search_filter_currency_local
    CurrencyType.CNY -> R.string.search_filter_currency_cny
    CurrencyType.USD -> R.string.search_filter_currency_usd
}
