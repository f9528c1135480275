/*
 * Parcelable pair of a matched geocode place and hotel summary options, both optional.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PoiGeocode(
    val match: GeocodePlace? = null,
    val hotelSummaryOptions: HotelSummaryOptions? = null,
) : Parcelable
