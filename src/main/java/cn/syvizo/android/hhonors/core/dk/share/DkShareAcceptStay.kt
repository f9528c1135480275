/*
 * Holds nullable strings for a shared stay; only hotelName lacks a default, so every construction
 * must pass it.
 */
package cn.syvizo.android.hhonors.core.dk.share

import androidx.annotation.Keep

@Keep
data class DkShareAcceptStay(
    val guestId: String? = null,
    val shareId: String? = null,
    val stayId: String? = null,
    val confNumber: String? = null,
    val hotelName: String?,
    val ctyhocn: String? = null,
    val arrivalAt: String? = null,
    val departureAt: String? = null,
)
