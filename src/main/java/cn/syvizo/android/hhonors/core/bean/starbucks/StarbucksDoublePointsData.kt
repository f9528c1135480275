/*
 * Holds four optional strings for double points; Parcelize generates the parcel code from the
 * constructor properties.
 */
package cn.syvizo.android.hhonors.core.bean.starbucks

import unnamed.DataMarker
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@DataMarker
@Keep
@Parcelize
data class StarbucksDoublePointsData(
    val hhonorsNumber: String? = null,
    val confNumber: String? = null,
    val arrivalDate: String? = null,
    val departureDate: String? = null,
) : Parcelable
