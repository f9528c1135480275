/*
 * Parcelable wrapper holding an optional list of restaurants, which defaults to null.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RestaurantOverview(
    val restaurants: List<Restaurant>? = null,
) : Parcelable
