/*
 * Wraps an autocomplete Prediction as point-of-interest search criteria, tests them for a match
 * with other criteria, and formats them as text. The parcel form is exactly the Prediction's own,
 * since writing and reading both go through the Prediction.
 */
package cn.syvizo.android.hhonors.lib.search

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction

/**
 * 表示兴趣点的搜索标准类
 */
class SearchPoiArguments(
    var prediction: Prediction
) : SearchArguments(), Parcelable {
    /**
     * Returns 0 only when the other criteria are a POI whose prediction isSameAs reports as the
     * same and whose base comparison is 0, and returns 1 otherwise.
     */
    override fun compareTo(other: SearchArguments): Int {
        return when (other is SearchPoiArguments) {
            false -> 1
            true -> when {
                prediction.isSameAs(other.prediction) == false -> 1
                else -> when (super.compareTo(other)) {
                    0 -> 0
                    else -> 1
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a "property" prediction, returns the part of placeId after its last "::", so "a::b::X"
     * gives "X" and a placeId without "::" comes back whole. Returns null for other types or a
     * null placeId.
     */
    fun getCtyhocn(): String? {
        return if (prediction.type == "property") {
            prediction.placeId?.split("::")?.last()
        } else
            null
    }

    fun getPoiDisplayString(context: Context, onlyName: Boolean): String {
        // When only the name is wanted, a missing main text gives an empty string. Otherwise the
        // non-null main and secondary texts are joined, so "A" and "B" give "A, B", and if both
        // are missing the result is empty.
        return if (onlyName) prediction.structuredFormatting?.mainText.orEmpty()
        else listOfNotNull(
            prediction.structuredFormatting?.mainText,
            prediction.structuredFormatting?.secondaryText
        ).joinToString(", ")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        prediction.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchPoiArguments> {
        override fun createFromParcel(parcel: Parcel): SearchPoiArguments {
            return SearchPoiArguments(
                Prediction.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchPoiArguments?> {
            return arrayOfNulls(size)
        }
    }

}
