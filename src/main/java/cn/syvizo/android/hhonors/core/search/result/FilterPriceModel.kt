/*
 * Holds minimum and maximum prices, with and without tax, and their currency codes, and makes them
 * Parcelable by hand. writeToParcel writes four ints and then four strings. createFromParcel reads
 * them back by position in the same order, so any change to the fields must change both together.
 */
package cn.syvizo.android.hhonors.core.search.result

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import io.realm.internal.Keep

@Keep
@DataMarker
@StabilityInferred(parameters = 0)
data class FilterPriceModel(
    var minPrice: Int = 0,
    var maxPrice: Int = 0,
    var minTaxPrice: Int = 0,
    var maxTaxPrice: Int = 0,
    var minCurrencyCode: String = "",
    var maxCurrencyCode: String = "",
    var minTaxCurrencyCode: String = "",
    var maxTaxCurrencyCode: String = ""
) : Parcelable{
    /**
     * Reads the fields in the exact order they were written. The !! makes a null string in the
     * parcel throw instead of producing a model.
     */
    class FilterPriceModelCreator : Parcelable.Creator<FilterPriceModel> {

        override fun newArray(size: Int): Array<FilterPriceModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FilterPriceModel {
            return FilterPriceModel(parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterPriceModel> = FilterPriceModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: FilterPriceModel(100, 500) is written as the ints 100, 500, 0, 0 followed by four
     * empty strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.minPrice)
        dest.writeInt(this.maxPrice)
        dest.writeInt(this.minTaxPrice)
        dest.writeInt(this.maxTaxPrice)
        dest.writeString(this.minCurrencyCode)
        dest.writeString(this.maxCurrencyCode)
        dest.writeString(this.minTaxCurrencyCode)
        dest.writeString(this.maxTaxCurrencyCode)
    }
}
