/*
 * Groups an optional list of mapping records with one mapping record, and Parcelize builds the
 * parcel code from both.
 */
package cn.syvizo.android.hhonors.core.bean.starbucks

import unnamed.DataMarker
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@DataMarker
@Keep
@Parcelize
data class StarbucksFastTracksAnalyticsData(
    val fastTracks: List<StarbucksMappingData>? = null,
    val starbucksHHMapping: StarbucksMappingData? = null,
) : Parcelable
